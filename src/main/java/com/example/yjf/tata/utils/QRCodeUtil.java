package com.example.yjf.tata.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码编码/识别，用 ZXing（com.google.zxing:core）。ZXing 在运行时按类名加载：
 * 类路径上没有 ZXing 时 encode/decode 返回 null（生成不了二维码 / 识别不到）。
 */
public class QRCodeUtil {

    private static final String ZXING = "com.google.zxing.";

    /**
     * 生成二维码的点阵：返回 width*height 个布尔值（true 为黑点），失败时返回 null
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean[] encode(String content, int width, int height, String characterSet, String errorCorrection, String margin) {
        try {
            Class hintType = Class.forName(ZXING + "EncodeHintType");
            Class level = Class.forName(ZXING + "qrcode.decoder.ErrorCorrectionLevel");
            Class format = Class.forName(ZXING + "BarcodeFormat");
            Map hints = new EnumMap(hintType);
            hints.put(Enum.valueOf(hintType, "CHARACTER_SET"), characterSet);
            hints.put(Enum.valueOf(hintType, "ERROR_CORRECTION"), Enum.valueOf(level, errorCorrection));
            hints.put(Enum.valueOf(hintType, "MARGIN"), margin);
            Object writer = Class.forName(ZXING + "qrcode.QRCodeWriter").newInstance();
            Method encode = writer.getClass().getMethod("encode", String.class, format, int.class, int.class, Map.class);
            Object matrix = encode.invoke(writer, content, Enum.valueOf(format, "QR_CODE"), width, height, hints);
            Method get = matrix.getClass().getMethod("get", int.class, int.class);
            boolean[] dots = new boolean[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    dots[y * width + x] = (Boolean) get.invoke(matrix, x, y);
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
            Constructor<?> source = Class.forName(ZXING + "RGBLuminanceSource").getConstructor(int.class, int.class, int[].class);
            Class<?> luminance = Class.forName(ZXING + "LuminanceSource");
            Class<?> binarizerClass = Class.forName(ZXING + "Binarizer");
            Object binarizer = Class.forName(ZXING + "common.HybridBinarizer").getConstructor(luminance)
                    .newInstance(source.newInstance(width, height, pixels));
            Object bitmap = Class.forName(ZXING + "BinaryBitmap").getConstructor(binarizerClass).newInstance(binarizer);
            Object reader = Class.forName(ZXING + "MultiFormatReader").newInstance();
            Object result = reader.getClass().getMethod("decode", bitmap.getClass()).invoke(reader, bitmap);
            return (String) result.getClass().getMethod("getText").invoke(result);
        } catch (Exception e) {
            LogUtil.e("QRCodeUtil", "decode failed: " + e);
            return null;
        }
    }
}
