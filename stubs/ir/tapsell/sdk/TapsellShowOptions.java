package ir.tapsell.sdk;

/**
 * Stand-in for the older Tapsell ad SDK's TapsellShowOptions (the SDK is not served here). The
 * options are kept; the stand-in shows nothing that they would change.
 */
public class TapsellShowOptions {
    private boolean backDisabled;
    private boolean showDialog;
    private boolean immersiveMode;
    private String backDisabledToastMessage;
    private boolean videoBannerDeviceBackButton;
    private int rotationMode;

    public void setBackDisabled(boolean backDisabled) {
        this.backDisabled = backDisabled;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void setBackDisabledToastMessage(String backDisabledToastMessage) {
        this.backDisabledToastMessage = backDisabledToastMessage;
    }

    public void setVideoBannerDeviceBackButton(boolean videoBannerDeviceBackButton) {
        this.videoBannerDeviceBackButton = videoBannerDeviceBackButton;
    }

    public void setRotationMode(int rotationMode) {
        this.rotationMode = rotationMode;
    }
}
