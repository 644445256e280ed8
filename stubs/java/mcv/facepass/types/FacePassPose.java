// Stand-in for mcv.facepass.types.FacePassPose of the FacePass face SDK, which no registry serves.
package mcv.facepass.types;

public class FacePassPose {
    public float pitch;
    public float roll;
    public float yaw;

    public FacePassPose(float pitch, float roll, float yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }
}
