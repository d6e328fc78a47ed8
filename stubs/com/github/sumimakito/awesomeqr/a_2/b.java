package com.github.sumimakito.awesomeqr.a_2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the AwesomeQRCode renderer (builder and render), drawing with zxing core, under
 * the (decompiled) one-letter names its callers use. Their meaning follows the order and values
 * the two letter screens pass: a(String) contents, g size, f margin (px), a(float) dot scale, b(int)
 * dark colour, c(int) light colour, a(Bitmap) background, d(boolean) white margin, a(boolean)
 * auto colour, b(boolean) binarize, a(int) binarize threshold, c(boolean) rounded dots, b(Bitmap)
 * logo, d(int) logo margin, e(int) logo corner radius, b(float) logo scale; a(a_3) renders on a
 * new thread and calls back there.
 *
 * The code uses error correction H. The background is drawn under the modules behind a
 * half-transparent veil of the light colour; data modules are dots of dotScale times the module
 * size, while the finder, timing and alignment patterns are drawn whole so that the code stays
 * scannable.
 */
public class b {
    private String contents;
    private int size = 800;
    private int margin = 20;
    private float dotScale = 0.3f;
    private int colorDark = Color.BLACK;
    private int colorLight = Color.WHITE;
    private Bitmap background;
    private boolean whiteMargin = true;
    private boolean autoColor;
    private boolean binarize;
    private int binarizeThreshold = 128;
    private boolean roundedDots;
    private Bitmap logo;
    private int logoMargin = 10;
    private int logoCornerRadius = 8;
    private float logoScale = 0.2f;

    public b a(String contents) {
        this.contents = contents;
        return this;
    }

    public b g(int size) {
        this.size = size;
        return this;
    }

    public b f(int margin) {
        this.margin = margin;
        return this;
    }

    public b a(float dotScale) {
        this.dotScale = dotScale;
        return this;
    }

    public b b(int colorDark) {
        this.colorDark = colorDark;
        return this;
    }

    public b c(int colorLight) {
        this.colorLight = colorLight;
        return this;
    }

    public b a(Bitmap background) {
        this.background = background;
        return this;
    }

    public b d(boolean whiteMargin) {
        this.whiteMargin = whiteMargin;
        return this;
    }

    public b a(boolean autoColor) {
        this.autoColor = autoColor;
        return this;
    }

    public b b(boolean binarize) {
        this.binarize = binarize;
        return this;
    }

    public b a(int binarizeThreshold) {
        this.binarizeThreshold = binarizeThreshold;
        return this;
    }

    public b c(boolean roundedDots) {
        this.roundedDots = roundedDots;
        return this;
    }

    public b b(Bitmap logo) {
        this.logo = logo;
        return this;
    }

    public b d(int logoMargin) {
        this.logoMargin = logoMargin;
        return this;
    }

    public b e(int logoCornerRadius) {
        this.logoCornerRadius = logoCornerRadius;
        return this;
    }

    public b b(float logoScale) {
        this.logoScale = logoScale;
        return this;
    }

    public void a(final a_3 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try {
                    bitmap = render();
                } catch (Exception e) {
                    callback.a(b.this, e);
                    return;
                }
                callback.a(b.this, bitmap);
            }
        }).start();
    }

    private Bitmap render() throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        QRCode code = Encoder.encode(contents, ErrorCorrectionLevel.H, hints);
        ByteMatrix matrix = code.getMatrix();
        int n = matrix.getWidth();
        float inner = size - 2f * margin;
        float module = inner / n;

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int dark = colorDark;
        if (background == null) {
            canvas.drawColor(colorLight);
        } else {
            Bitmap bg = Bitmap.createScaledBitmap(background, size, size, true);
            if (autoColor) {
                // The average colour of the background, halved so that it reads as dark.
                int average = Bitmap.createScaledBitmap(bg, 1, 1, true).getPixel(0, 0);
                dark = Color.rgb(Color.red(average) / 2, Color.green(average) / 2, Color.blue(average) / 2);
            }
            if (binarize) {
                int[] pixels = new int[size * size];
                bg.getPixels(pixels, 0, size, 0, 0, size, size);
                for (int i = 0; i < pixels.length; i++) {
                    int p = pixels[i];
                    double luminance = 0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p);
                    pixels[i] = luminance > binarizeThreshold ? colorLight : dark;
                }
                bg = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
            }
            canvas.drawBitmap(bg, 0, 0, paint);
            // A half-transparent veil of the light colour keeps the picture visible while the
            // modules stay readable on any background.
            canvas.drawColor((colorLight & 0x00FFFFFF) | 0x80000000);
            if (whiteMargin) {
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, size, margin, paint);
                canvas.drawRect(0, size - margin, size, size, paint);
                canvas.drawRect(0, margin, margin, size - margin, paint);
                canvas.drawRect(size - margin, margin, size, size - margin, paint);
            }
        }

        boolean[][] whole = patternModules(n, code.getVersion().getAlignmentPatternCenters());
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                paint.setColor(matrix.get(x, y) == 1 ? dark : colorLight);
                float left = margin + x * module;
                float top = margin + y * module;
                if (whole[x][y]) {
                    canvas.drawRect(left, top, left + module, top + module, paint);
                } else {
                    float dot = module * dotScale;
                    float cx = left + module / 2;
                    float cy = top + module / 2;
                    if (roundedDots) {
                        canvas.drawCircle(cx, cy, dot / 2, paint);
                    } else {
                        canvas.drawRect(cx - dot / 2, cy - dot / 2, cx + dot / 2, cy + dot / 2, paint);
                    }
                }
            }
        }

        if (logo != null) {
            // The library takes a logo scale in (0, 0.5] and uses 0.2 otherwise.
            float scale = logoScale > 0 && logoScale <= 0.5f ? logoScale : 0.2f;
            int logoSize = (int) (inner * scale);
            float left = (size - logoSize) / 2f;
            paint.setColor(colorLight);
            canvas.drawRoundRect(new RectF(left - logoMargin, left - logoMargin, left + logoSize + logoMargin, left + logoSize + logoMargin),
                    logoCornerRadius, logoCornerRadius, paint);
            Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
            Paint logoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            logoPaint.setShader(new BitmapShader(scaledLogo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.translate(left, left);
            canvas.drawRoundRect(new RectF(0, 0, logoSize, logoSize), logoCornerRadius, logoCornerRadius, logoPaint);
        }
        return result;
    }

    /**
     * Marks the modules of the finder patterns (with their separators), the timing lines and the
     * alignment patterns, which are drawn as whole modules.
     */
    private static boolean[][] patternModules(int n, int[] alignmentCenters) {
        boolean[][] whole = new boolean[n][n];
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                boolean finder = (x < 8 && y < 8) || (x >= n - 8 && y < 8) || (x < 8 && y >= n - 8);
                whole[x][y] = finder || x == 6 || y == 6;
            }
        }
        for (int cx : alignmentCenters) {
            for (int cy : alignmentCenters) {
                for (int y = cy - 2; y <= cy + 2; y++) {
                    for (int x = cx - 2; x <= cx + 2; x++) {
                        whole[x][y] = true;
                    }
                }
            }
        }
        return whole;
    }
}
