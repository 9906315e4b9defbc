/*
 * A delayed step run after an interstitial is dismissed. If the controller still holds an ad, it
 * calls showAvailableAd; otherwise it does nothing. It always returns Unit.
 */
package ads;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowAvailableAdAction extends Lambda implements Function0 {
  public final InterstitialController controller;


  public ShowAvailableAdAction(InterstitialController controller) {
    super(0);
    this.controller = controller;
  }

  @Override
  public final Object invoke() {
    boolean hasAd = this.controller.hasAnyAd();
    InterstitialController controller = this.controller;
    if (hasAd) {
      controller.showAvailableAd();
      Unit unit = Unit.INSTANCE;
    }
    return Unit.INSTANCE;
  }
}
