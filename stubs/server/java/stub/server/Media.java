/*
 * Makes a 96-pixel PNG gradient whose two colours come from the name's hash and caches the bytes
 * per name under a lock; imageType picks a content type from the leading bytes, defaulting to
 * JPEG.
 */
package stub.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's REST server (test code): image files. Every image URL the server hands out
 * (files/images/NAME.png) answers a small generated PNG whose colours follow the name, so covers and avatars load.
 */
final class Media {

    private static final Map<String, byte[]> CACHE = new HashMap<>();

    private Media() {
    }

    static synchronized byte[] png(String name) {
        byte[] cached = CACHE.get(name);
        if (cached != null) {
            return cached;
        }
        int h = name.hashCode();
        int c1 = 0x404040 | (h & 0xbfbfbf);
        int c2 = 0x202020 | ((h >>> 8) & 0x9f9f9f);
        int size = 96;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                img.setRGB(x, y, mix(c1, c2, (x + y) / (2.0 * size)));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] data = out.toByteArray();
        CACHE.put(name, data);
        return data;
    }

    private static int mix(int a, int b, double t) {
        int r = (int) (((a >> 16) & 255) * (1 - t) + ((b >> 16) & 255) * t);
        int g = (int) (((a >> 8) & 255) * (1 - t) + ((b >> 8) & 255) * t);
        int bl = (int) ((a & 255) * (1 - t) + (b & 255) * t);
        return (r << 16) | (g << 8) | bl;
    }

    static String imageType(byte[] data) {
        if (data.length > 4 && (data[0] & 255) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return "image/png";
        }
        if (data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
            return "image/gif";
        }
        return "image/jpeg";
    }
}
