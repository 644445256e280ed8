// Stand-in for mcv.facepass.types.FacePassImage of the FacePass face SDK, which no registry serves.
// An NV21 camera frame; rotation (clockwise degrees) turns it upright, mirror = 1 flips it left-right.
package mcv.facepass.types;

import mcv.facepass.FacePassException;

public class FacePassImage {
    public final byte[] image;
    public final int width;
    public final int height;
    public final int rotation;
    public final int mirror;

    public FacePassImage(byte[] image, int width, int height, int rotation, int mirror) throws FacePassException {
        if (image == null || width <= 0 || height <= 0) {
            throw new FacePassException("invalid image");
        }
        if (image.length < width * height * 3 / 2) {
            throw new FacePassException("image data is shorter than an NV21 frame of " + width + "x" + height);
        }
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            throw new FacePassException("invalid rotation " + rotation);
        }
        this.image = image;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.mirror = mirror;
    }
}
