// Stand-in for mcv.facepass.types.FacePassConfig of the FacePass face SDK, which no registry serves.
// The stand-in engine (FacePassHandler) uses searchThreshold, faceMinThreshold, lowBrightnessThreshold,
// highBrightnessThreshold, brightnessSTDThresholdLow, livenessThreshold and fileRootPath; the other
// fields are kept only because the app sets them.
package mcv.facepass.types;

public class FacePassConfig {
    public FacePassModel poseBlurModel;
    public FacePassModel livenessModel;
    public FacePassModel rgbIrLivenessModel;
    public FacePassModel rgbIrGaLivenessModel;
    public FacePassModel livenessGPUCache;
    public FacePassModel rgbIrLivenessGpuModel;
    public FacePassModel rgbIrGaLivenessGpuModel;
    public FacePassModel searchModel;
    public FacePassModel detectModel;
    public FacePassModel detectRectModel;
    public FacePassModel landmarkModel;
    public FacePassModel rcAttributeModel;
    public FacePassModel occlusionFilterModel;
    public FacePassModel ageGenderModel;

    public int rcAttributeAndOcclusionMode;
    public int faceMinThreshold;
    public int retryCount;

    public float livenessGaThreshold;
    public float searchThreshold;
    public float livenessThreshold;
    public float blurThreshold;
    public float lowBrightnessThreshold;
    public float highBrightnessThreshold;
    public float brightnessSTDThreshold;
    public float brightnessSTDThresholdLow;

    public boolean livenessEnabled;
    public boolean rgbIrLivenessEnabled;
    public boolean rgbIrLivenessGpuEnabled;
    public boolean rgbIrGaLivenessEnabled;
    public boolean rgbIrGaLivenessGpuEnabled;
    public boolean smileEnabled;
    public boolean maxFaceEnabled;

    public FacePassPose poseThreshold;

    public String fileRootPath;
}
