// Stand-in for mcv.facepass.types.FacePassRecognitionResult of the FacePass face SDK, which no registry serves.
// recognitionState 0 = recognised (faceToken is the matched face), 1 = no stored face is similar enough
// (faceToken is empty).
package mcv.facepass.types;

public class FacePassRecognitionResult {
    public byte[] faceToken;
    public int recognitionState;
    public long trackId;
    public FacePassRecognitionDetail detail;
}
