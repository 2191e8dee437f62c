// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core) QRCodeView, which no registry serves. The camera is a
// device, so nothing is scanned here: while spotting, a code handed to onScanned (by a test) or set in the system
// property "qrcode.scan" (by a run) reaches the Delegate as if the camera had read it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    public static final String SCAN_PROPERTY = "qrcode.scan";

    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
        flashlightOn = false;
    }

    /** Starts reading codes; the camera starts too. */
    public void startSpot() {
        startCamera();
        spotting = true;
        String code = System.getProperty(SCAN_PROPERTY);
        if (!TextUtils.isEmpty(code)) {
            post(() -> onScanned(code));
        }
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
    }

    public void openFlashlight() {
        flashlightOn = cameraOn;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public boolean isFlashlightOn() {
        return flashlightOn;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** The camera read {@code result}: while spotting, the delegate gets it once and spotting stops. */
    public void onScanned(String result) {
        if (spotting && delegate != null) {
            spotting = false;
            delegate.onScanQRCodeSuccess(result);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
