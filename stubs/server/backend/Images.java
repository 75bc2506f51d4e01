// Stands in for the app's server: draws the PNG images it serves (captcha, placeholder pictures for
// the seed data, signature) with java.awt in headless mode and a small built-in 5x7 font, so no
// system font is needed.
package backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

final class Images {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-";
    /** One glyph per character of CHARS: 7 rows of 5 pixels, row after row. */
    private static final String[] GLYPHS = {
        "01110100011001110101110011000101110", // 0
        "00100011000010000100001000010001110", // 1
        "01110100010000100010001000100011111", // 2
        "11111000100010000010000011000101110", // 3
        "00010001100101010010111110001000010", // 4
        "11111100001111000001000011000101110", // 5
        "00110010001000011110100011000101110", // 6
        "11111000010001000100010000100001000", // 7
        "01110100011000101110100011000101110", // 8
        "01110100011000101111000010001001100", // 9
        "01110100011000111111100011000110001", // A
        "11110100011000111110100011000111110", // B
        "01110100011000010000100001000101110", // C
        "11100100101000110001100011001011100", // D
        "11111100001000011110100001000011111", // E
        "11111100001000011110100001000010000", // F
        "01110100011000010111100011000101111", // G
        "10001100011000111111100011000110001", // H
        "01110001000010000100001000010001110", // I
        "00111000100001000010000101001001100", // J
        "10001100101010011000101001001010001", // K
        "10000100001000010000100001000011111", // L
        "10001110111010110101100011000110001", // M
        "10001100011100110101100111000110001", // N
        "01110100011000110001100011000101110", // O
        "11110100011000111110100001000010000", // P
        "01110100011000110001101011001001101", // Q
        "11110100011000111110101001001010001", // R
        "01111100001000001110000010000111110", // S
        "11111001000010000100001000010000100", // T
        "10001100011000110001100011000101110", // U
        "10001100011000110001100010101000100", // V
        "10001100011000110101101011010101010", // W
        "10001100010101000100010101000110001", // X
        "10001100011000101010001000010000100", // Y
        "11111000010001000100010001000011111", // Z
        "00000000000000011111000000000000000", // -
    };

    private Images() {
    }

    /** The captcha picture: the code in jittered letters over noise lines and dots. */
    static byte[] captcha(String code, Random random) {
        int scale = 4;
        int w = 30 + code.length() * 24;
        int h = 44;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(230 + random.nextInt(20), 230 + random.nextInt(20), 230 + random.nextInt(20)));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h));
        }
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            drawChar(g, code.charAt(i), 15 + i * 24 + random.nextInt(4), 4 + random.nextInt(10), scale);
        }
        for (int i = 0; i < 60; i++) {
            img.setRGB(random.nextInt(w), random.nextInt(h), random.nextInt(0xffffff));
        }
        g.dispose();
        return png(img);
    }

    /** A plain picture for the seed data: a colour taken from the name, and the name written on it. */
    static byte[] placeholder(String name, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int hash = name.hashCode();
        g.setColor(new Color(80 + (hash & 0x7f), 80 + ((hash >> 8) & 0x7f), 80 + ((hash >> 16) & 0x7f)));
        g.fillRect(0, 0, w, h);
        String text = name.toUpperCase();
        int scale = Math.max(1, Math.min(h / 12, (w - 20) / Math.max(1, text.length() * 6)));
        int x = (w - text.length() * 6 * scale) / 2;
        int y = (h - 7 * scale) / 2;
        g.setColor(Color.WHITE);
        for (int i = 0; i < text.length(); i++) {
            drawChar(g, text.charAt(i), x + i * 6 * scale, y, scale);
        }
        g.dispose();
        return png(img);
    }

    /** A signature: one pen line whose turns follow the characters of the name. */
    static byte[] signature(String name) {
        int w = 360;
        int h = 140;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(3f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        Random random = new Random(name.hashCode());
        int steps = 12 * Math.max(1, name.length());
        int px = 20;
        int py = h / 2;
        for (int i = 1; i <= steps; i++) {
            int x = 20 + (w - 40) * i / steps;
            int y = 25 + random.nextInt(h - 50);
            g.drawLine(px, py, x, y);
            px = x;
            py = y;
        }
        g.dispose();
        return png(img);
    }

    private static void drawChar(Graphics2D g, char c, int x, int y, int scale) {
        int index = CHARS.indexOf(c);
        if (index < 0) {
            return;
        }
        String glyph = GLYPHS[index];
        for (int row = 0; row < 7; row++) {
            for (int col = 0; col < 5; col++) {
                if (glyph.charAt(row * 5 + col) == '1') {
                    g.fillRect(x + col * scale, y + row * scale, scale, scale);
                }
            }
        }
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
