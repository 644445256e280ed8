// Stand-in for mcv.facepass.types.FacePassModel of the FacePass face SDK, which no registry serves.
// The stand-in engine needs no model files: a model only remembers its name.
package mcv.facepass.types;

import android.content.res.AssetManager;

public class FacePassModel {
    public final String name;

    private FacePassModel(String name) {
        this.name = name;
    }

    public static FacePassModel initModel(AssetManager assetManager, String name) {
        return new FacePassModel(name);
    }
}
