/*
 * Function object that writes download and upload byte totals into the timer's binding as readable
 * sizes; it touches views, so it must run on the UI thread.
 */
package app.connect;

import android.text.format.Formatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrafficStatsUpdate extends Lambda implements Function0 {
    public final ConnectionTimer owner;
    public final long downloadBytes;
    public final long uploadBytes;

    public TrafficStatsUpdate(ConnectionTimer timer, long downloadBytes, long uploadBytes) {
        super(0);
        this.owner = timer;
        this.downloadBytes = downloadBytes;
        this.uploadBytes = uploadBytes;
    }

    @Override
    public final Object invoke() {
        // Formatter.formatFileSize formats for the context's locale; for example, 1536000 bytes
        // prints as roughly 1.5 MB.
        this.owner.binding.downloadText.setText(Formatter.formatFileSize(this.owner.context, this.downloadBytes));
        this.owner.binding.uploadText.setText(Formatter.formatFileSize(this.owner.context, this.uploadBytes));
        return Unit.INSTANCE;
    }
}
