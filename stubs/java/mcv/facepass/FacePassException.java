// Stand-in for mcv.facepass.FacePassException of the FacePass face SDK, which no registry serves.
package mcv.facepass;

public class FacePassException extends Exception {
    public FacePassException(String message) {
        super(message);
    }
}
