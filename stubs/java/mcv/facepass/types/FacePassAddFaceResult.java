// Stand-in for mcv.facepass.types.FacePassAddFaceResult of the FacePass face SDK, which no registry serves.
// result: 0 added (faceToken set), 1 no face found, 2 face of too low quality.
package mcv.facepass.types;

public class FacePassAddFaceResult {
    public int result;
    public byte[] faceToken;
}
