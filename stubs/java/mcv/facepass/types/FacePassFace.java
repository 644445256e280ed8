// Stand-in for mcv.facepass.types.FacePassFace of the FacePass face SDK, which no registry serves.
// rect is in the coordinates of the upright (rotated, mirrored) frame.
package mcv.facepass.types;

import android.graphics.Rect;

public class FacePassFace {
    public long trackId;
    public Rect rect;
}
