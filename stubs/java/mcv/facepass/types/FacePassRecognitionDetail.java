// Stand-in for mcv.facepass.types.FacePassRecognitionDetail of the FacePass face SDK, which no registry serves.
package mcv.facepass.types;

public class FacePassRecognitionDetail {
    public float livenessScore;
    public float livenessThreshold;
    public float searchScore;
    public float searchThreshold;
}
