/*
 * Builds QR codes and reads barcodes with ZXing. encode asks QRCodeWriter for a bit matrix and
 * flattens it into a row-major boolean array the caller can paint. decode binarizes an ARGB pixel
 * array and lets MultiFormatReader find any format it knows, not just QR. Both methods log the
 * exception and return null on any failure, so callers only need a null check.
 */
package com.example.yjf.tata.utils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码编码/识别，用 ZXing（com.google.zxing:core）
 */
public class QRCodeUtil {

    /**
     * 生成二维码的点阵：返回 width*height 个布尔值（true 为黑点），失败时返回 null
     */
    public static boolean[] encode(String content, int width, int height, String characterSet, String errorCorrection, String margin) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            // valueOf needs the exact enum name L, M, Q or H; any other string throws
            // IllegalArgumentException, which the catch below turns into null.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrection));
            // The margin is passed as a string, and ZXing reads it as the width of the blank
            // border around the code.
            hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            boolean[] dots = new boolean[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: with width 200, the module at x 3, y 2 lands at 2*200+3 =
                    // 403.
                    dots[y * width + x] = matrix.get(x, y);
                }
            }
            return dots;
        } catch (Exception e) {
            LogUtil.e("QRCodeUtil", "encode failed: " + e);
            return null;
        }
    }

    /**
     * 识别 ARGB 像素里的二维码，返回内容，识别不到时返回 null
     */
    public static String decode(int width, int height, int[] pixels) {
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            // When no code is found, decode throws NotFoundException, which ends up as null.
            return new MultiFormatReader().decode(bitmap).getText();
        } catch (Exception e) {
            LogUtil.e("QRCodeUtil", "decode failed: " + e);
            return null;
        }
    }
}
