/*
 * Serializable QR watermark options that default to false and zero.
 */
package com.aldenix.zmjx.business.share;

import java.io.Serializable;

public class WaterMaskParams implements Serializable {

    /**
     * 是否使用个人的qr码水印
     */
    public boolean userQrCode;

    /**
     * qr码水印的位置
     */
    public int qrCodePosition;

}
