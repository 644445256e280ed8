// Stand-in for mcv.facepass.types.FacePassDetectionResult of the FacePass face SDK, which no registry serves.
// message carries the detected face's features to FacePassHandler.recognize (empty when no face).
package mcv.facepass.types;

public class FacePassDetectionResult {
    public FacePassFace[] faceList;
    public byte[] message;
}
