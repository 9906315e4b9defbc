package app.views;

import app.databinding.ServerItemBinding;

/** Row helpers of the server list. */
public final class ImageLoader {
    private ImageLoader() {
    }

    // The server's load in percent, as a bar and a number (maintenance rows pass 0).
    public static void setUsage(ServerItemBinding binding, int usage) {
        binding.usageBar.setProgress(usage);
        // For example, 42 shows as "42%".
        binding.usage.setText(usage + "%");
    }
}
