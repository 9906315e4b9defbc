package app.dialogs;

/**
 * The share targets: 1 Telegram, 2 WhatsApp, 3 Instagram, 4 Twitter, 5 any app the chooser
 * offers.
 */
public final class ShareTargets {
    // The target's name.
    public static String name(int target) {
        switch (target) {
            case 1: return "Telegram";
            case 2: return "WhatsApp";
            case 3: return "Instagram";
            case 4: return "Twitter";
            // Any other number, 5 included, falls to the chooser entry.
            default: return "More";
        }
    }

    // The target's app package.
    public static String packageName(int target) {
        switch (target) {
            case 1: return "org.telegram.messenger";
            case 2: return "com.whatsapp";
            case 3: return "com.instagram.android";
            case 4: return "com.twitter.android";
            // Null means there is no fixed app, which is the chooser case.
            default: return null;
        }
    }
}
