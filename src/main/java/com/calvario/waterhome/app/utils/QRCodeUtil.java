/*
 * Renders text as a barcode bitmap with ZXing. The bar matrix is encoded for the top part only,
 * then copied pixel by pixel into a buffer of the full size. When asked, the text is drawn centred
 * in a band left below the bars.
 */
package com.calvario.waterhome.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Code images drawn with ZXing.
 */
public class QRCodeUtil {

    /**
     * Size of the text printed under a barcode, in sp.
     */
    private static final int CONTENT_TEXT_SIZE_SP = 16;

    /**
     * Private; the class only holds static helpers.
     */
    private QRCodeUtil() {
    }

    /**
     * A CODE_128 barcode of the content, black on white, width x height pixels. With
     * displayContent the content is printed under the bars, inside the same height. Returns null
     * for empty content or content CODE_128 cannot encode.
     */
    public static Bitmap createBarcode(Context context, String content, int width, int height, boolean displayContent) {
        // Returns early, before any paint or encoding work is done.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // Converting sp to pixels makes the label follow the device's density and font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, CONTENT_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics()));
        // The band is 1.5 times the text size. For example, 16 sp at a scaled density of 3 gives
        // 48 px text and a 72 px band, so a 300 px tall image keeps 228 px for the bars.
        int textHeight = displayContent ? (int) (paint.getTextSize() * 1.5f) : 0;
        int barHeight = height - textHeight;

        BitMatrix matrix;
        try {
            // Encoding at barHeight keeps the matrix to the rows above the text band. Bad input or
            // sizes, reported as either exception, give null instead of a crash.
            matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, barHeight);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // A row-major ARGB buffer; for example, 300 × 300 pixels take 90 000 ints.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rows at or below barHeight are always white, which blanks the text band and
                // keeps reads inside the matrix's rows.
                pixels[y * width + x] = y < barHeight && matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because the buffer has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (displayContent) {
            Canvas canvas = new Canvas(bitmap);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Centres the text vertically in the band under the bars.
            float baseline = barHeight + textHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            // The x value is the image's centre because the paint aligns text to CENTER.
            canvas.drawText(content, width / 2f, baseline, paint);
        }
        return bitmap;
    }
}
