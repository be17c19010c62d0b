package fm.media;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Size;

/**
 * A class that provides device-specific analysis to optimize app performance.
 */
public class DeviceAnalyzer {

    private final Context context;
    private final Size resolution;
    private final DeviceAnalyzerEvent delegate;

    public DeviceAnalyzer(Context context, Size resolution, DeviceAnalyzerEvent delegate) {
        this.context = context;
        this.resolution = resolution;
        this.delegate = delegate;
    }

    /**
     * Determines the optimal camera images buffer size based on device capabilities.
     * This method analyzes device memory and SDK version to dynamically adjust buffer size.
     * Higher buffer sizes (2-4) can improve performance on capable devices but consume more memory.
     *
     * @return The optimal buffer size (2-4) based on device capabilities
     */
    public int determineOptimalCameraImageBufferSize() {

        try {

            // Get available memory to adjust buffer size accordingly
            ActivityManager activityManager = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            // Free memory as a percentage of total, e.g. 1.5 GB free of 6 GB gives 25.0.
            double availableMemory = (double) memoryInfo.availMem / memoryInfo.totalMem * 100;
            // 1024^3 = 1073741824 still fits in an int, so the divisor does not overflow. For
            // example, 4294967296 bytes gives 4.0.
            double totalMemoryGB = (double) memoryInfo.totalMem / (1024 * 1024 * 1024); // Convert to GB

            // Log the analysis results
            delegate.onDebugMessageLogged("Analyzing device capabilities to determine optimal camera images buffer size: " +
                    "Android " + android.os.Build.VERSION.SDK_INT + ", " +
                    "memory=" + String.format("%.1f", availableMemory) + "% available, " +
                    "total memory=" + String.format("%.1f", totalMemoryGB) + " GB, " +
                    "resolution=" + resolution.getWidth() + "x" + resolution.getHeight());

            // Check SDK version
            var isOlderAndroid = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q;
            // UPSIDE_DOWN_CAKE is API 34.
            var isAndroid14Plus = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE;

            // Check available RAM
            var isSmallMemory = totalMemoryGB < 3.0;
            var isLargeMemory = totalMemoryGB >= 6.0;

            // Check if memory is sufficient or abundant
            var isAvailableMemoryInsufficient = availableMemory < 15;
            // Between 15 and 30 percent, neither flag is set, so neither rule below applies.
            var isAvailableMemoryAbundant = availableMemory > 30;

            // Check if resolution is high resolution
            var isHighResolution = resolution.getWidth() * resolution.getHeight() > (1920 * 1080);

            // The first matching rule wins, so order matters. Anything below SDK Q gets 2 whatever
            // its memory, and the size of 4 is reached only when none of the earlier rules match.
            // High resolution means more than 1920*1080 = 2073600 pixels, so 1080p itself does not
            // count, but 2560x1440 = 3686400 does.
            if (isOlderAndroid) { // Use conservative buffer size for older devices
                delegate.onInfoMessageLogged("Using conservative camera image buffer size (2) for Android 10 or lower device.");
                return 2;
            }
            else if (isAvailableMemoryInsufficient || isSmallMemory) { // Use conservative buffer size for low memory devices
                delegate.onInfoMessageLogged("Using conservative camera image buffer size (2) for low available memory or small memory device.");
                return 2;
            }
            else if (isHighResolution) {
                delegate.onInfoMessageLogged("Using regular camera image buffer size (3) for high resolution video.");
                return 3;
            }
            else if (isAndroid14Plus && isLargeMemory && isAvailableMemoryAbundant) {
                delegate.onInfoMessageLogged("Using high camera image buffer size (4) for Android 14+ with 6GB+ RAM and ample available memory.");
                return 4;
            }
            else {
                delegate.onInfoMessageLogged("Using regular camera image buffer size (3).");
                return 3;
            }
        }
        catch (Exception e) {
            // Any failure while probing falls back to 2, such as a missing system service or a
            // null resolution.
            delegate.onErrorMessageLogged("Error in buffer size determination, using conservative default", e);
            return 2; // Return a conservative default value in case of error
        }
    }

    /**
     * A pure function of its two inputs, with no available-memory or resolution rule. For example,
     * SDK 29 gives 2, SDK 33 with 8 GB gives 3, and SDK 34 with 8 GB gives 4.
     */
    public static int getSimpleBufferSize(int sdkInt, double totalMemoryGB) {
            if (sdkInt <= android.os.Build.VERSION_CODES.Q || totalMemoryGB < 3.0)
                return 2; // pre-Android 11 or low memory
            if (sdkInt < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE || totalMemoryGB < 6.0)
                return 3; // Android 11-13, or less than 6 GB RAM
            return 4; // Android 14+ with 6+ GB RAM
    }
}
