// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.zxing) ZXingView, which no registry serves: the ZXing-decoding
// scan view; see QRCodeView for how a code reaches it without a camera.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
