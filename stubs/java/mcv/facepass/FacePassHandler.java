// Stand-in for mcv.facepass.FacePassHandler, the FacePass face recognition SDK, which no registry serves.
// It does the SDK's work in plain Java, deterministically, with these plain definitions:
// - Face region: the central square of the upright picture (side = the shorter side of the picture).
// - Features: that square cut into a 16x16 grid; each cell holds the mean luminance (0..255) of its pixels,
//   Y = (77 R + 150 G + 29 B) / 256 for a Bitmap, the Y byte for an NV21 frame (full-range YUV), so the same
//   picture gives the same features from either source. A frame is first turned upright by its rotation
//   (clockwise degrees) and then mirrored left-right if asked.
// - A face is present when the square is at least faceMinThreshold pixels wide and the grid's standard
//   deviation is at least 10 (enough contrast/structure in the centre); a blank or uniform picture has none.
// - addFace grades quality with the add-face config: no face -> result 1; mean grid luminance below
//   lowBrightnessThreshold or above highBrightnessThreshold (when > 0), or deviation below
//   brightnessSTDThresholdLow -> result 2; otherwise the face is stored -> result 0.
// - Token: 32 hex characters of the SHA-1 of the grid ("-n" appended while taken). Faces and groups are
//   kept as files under <fileRootPath>/facepass/faces/<token> (the 256 grid bytes) and
//   <fileRootPath>/facepass/groups/<group> (the bound tokens, one a line), and reloaded by initHandle.
// - Similarity: 100 x the Pearson correlation of two grids (0 when negative). recognize takes the nearest
//   face bound to the group: state 0 (token given) when its similarity is at least searchThreshold, else 1.
// - Tracking: frames with a face in a row share a trackId (from 1 up); a frame without a face or reset()
//   ends the track. Liveness, pose and blur are not assessed (livenessScore is reported as 100); the
//   model files are not used.
// Licence: no key or certificate exists for the stand-in, so every auth call fails and isAvailable()
// stays false; only a test's own call to setLicensedForTest(true) makes the SDK available.
package mcv.facepass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import mcv.facepass.types.FacePassAddFaceResult;
import mcv.facepass.types.FacePassConfig;
import mcv.facepass.types.FacePassDetectionResult;
import mcv.facepass.types.FacePassFace;
import mcv.facepass.types.FacePassImage;
import mcv.facepass.types.FacePassPose;
import mcv.facepass.types.FacePassRecognitionDetail;
import mcv.facepass.types.FacePassRecognitionResult;

public class FacePassHandler {

    private static final int GRID = 16;
    private static final int CELLS = GRID * GRID;
    private static final float FACE_MIN_CONTRAST = 10f;

    private static final int ERROR_NOT_INITIALISED = 1;
    private static final int ERROR_NO_LICENCE = 2;

    private static volatile boolean sdkInitialised = false;
    private static volatile boolean licensed = false;

    private FacePassConfig config;
    private FacePassConfig addFaceConfig;
    private File facesDir;
    private File groupsDir;
    private final Map<String, byte[]> faces = new HashMap<>();
    private final Map<String, Set<String>> groups = new TreeMap<>();
    private long lastTrackId = 0;
    private long currentTrackId = 0;

    public static void initSDK(Context context, String path) {
        sdkInitialised = true;
    }

    public static String getVersion() {
        return "FacePass stand-in 1.0";
    }

    public static int prepare_facepplus(Context context, String path) {
        return sdkInitialised ? 0 : ERROR_NOT_INITIALISED;
    }

    public static boolean checkAuth_facepplus() {
        return licensed;
    }

    public static int auth_facepplus(String ip, String apiKey, String apiSecret, boolean b) {
        return authResult();
    }

    public static boolean checkAuth_mcvsafe() {
        return licensed;
    }

    public static int auth_mcvsafe(String cert, String active) {
        return authResult();
    }

    public static int auth_algomall(String cert) {
        return authResult();
    }

    public static int auth_mcvsafe2algomall(String cert, String algomallCert) {
        return authResult();
    }

    public static boolean isAvailable() {
        return sdkInitialised && licensed;
    }

    /**
     * For tests only: the stand-in has no key, so only a test may declare it licensed.
     */
    public static void setLicensedForTest(boolean isLicensed) {
        licensed = isLicensed;
    }

    private static int authResult() {
        if (!sdkInitialised) {
            return ERROR_NOT_INITIALISED;
        }
        return licensed ? 0 : ERROR_NO_LICENCE;
    }

    public synchronized int initHandle(FacePassConfig facePassConfig) throws FacePassException {
        if (!isAvailable()) {
            throw new FacePassException("FacePass SDK is not authorized");
        }
        if (config != null) {
            throw new FacePassException("FacePassHandler dulplicated initialization");
        }
        if (facePassConfig == null || facePassConfig.fileRootPath == null || facePassConfig.fileRootPath.isEmpty()) {
            throw new FacePassException("fileRootPath is empty");
        }
        File root = new File(facePassConfig.fileRootPath, "facepass");
        facesDir = new File(root, "faces");
        groupsDir = new File(root, "groups");
        if (!(facesDir.isDirectory() || facesDir.mkdirs()) || !(groupsDir.isDirectory() || groupsDir.mkdirs())) {
            throw new FacePassException("cannot create " + root);
        }
        load();
        config = facePassConfig;
        addFaceConfig = copyOf(facePassConfig);
        return 0;
    }

    public void setIRConfig(int a, int b, int c, int d, double e) {
        // no IR camera in the stand-in
    }

    public synchronized FacePassConfig getAddFaceConfig() {
        return addFaceConfig;
    }

    public synchronized void setAddFaceConfig(FacePassConfig facePassConfig) {
        if (facePassConfig != null) {
            addFaceConfig = facePassConfig;
        }
    }

    public synchronized String[] getLocalGroups() {
        return groups.keySet().toArray(new String[0]);
    }

    public synchronized boolean createLocalGroup(String group) throws FacePassException {
        checkInit();
        checkGroupName(group);
        if (groups.containsKey(group)) {
            return false;
        }
        groups.put(group, new LinkedHashSet<>());
        writeGroup(group);
        return true;
    }

    public FacePassAddFaceResult addFace(Bitmap bitmap) throws FacePassException {
        FacePassConfig quality;
        synchronized (this) {
            checkInit();
            quality = addFaceConfig;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            throw new FacePassException("bitmap is null or recycled");
        }
        byte[] grid = gridOf(bitmap);
        FacePassAddFaceResult result = new FacePassAddFaceResult();
        if (!hasFace(grid, Math.min(bitmap.getWidth(), bitmap.getHeight()), quality.faceMinThreshold)) {
            result.result = 1;
            return result;
        }
        float mean = mean(grid);
        if (mean < quality.lowBrightnessThreshold
                || (quality.highBrightnessThreshold > 0 && mean > quality.highBrightnessThreshold)
                || deviation(grid, mean) < quality.brightnessSTDThresholdLow) {
            result.result = 2;
            return result;
        }
        synchronized (this) {
            String token = newToken(grid);
            writeFile(new File(facesDir, token), grid);
            faces.put(token, grid);
            result.result = 0;
            result.faceToken = token.getBytes(StandardCharsets.US_ASCII);
        }
        return result;
    }

    public synchronized boolean bindGroup(String group, byte[] faceToken) {
        if (config == null || faceToken == null) {
            return false;
        }
        String token = new String(faceToken, StandardCharsets.US_ASCII);
        Set<String> tokens = groups.get(group);
        if (tokens == null || !faces.containsKey(token)) {
            return false;
        }
        if (tokens.add(token)) {
            try {
                writeGroup(group);
            } catch (FacePassException e) {
                tokens.remove(token);
                return false;
            }
        }
        return true;
    }

    public synchronized boolean deleteFace(byte[] faceToken) throws FacePassException {
        checkInit();
        if (faceToken == null) {
            return false;
        }
        String token = new String(faceToken, StandardCharsets.US_ASCII);
        if (faces.remove(token) == null) {
            return false;
        }
        new File(facesDir, token).delete();
        for (Map.Entry<String, Set<String>> entry : groups.entrySet()) {
            if (entry.getValue().remove(token)) {
                writeGroup(entry.getKey());
            }
        }
        return true;
    }

    public synchronized int getLocalGroupFaceNum(String group) throws FacePassException {
        checkInit();
        Set<String> tokens = groups.get(group);
        if (tokens == null) {
            throw new FacePassException("group " + group + " does not exist");
        }
        return tokens.size();
    }

    public synchronized Bitmap getFaceImage(byte[] faceToken) {
        if (faceToken == null) {
            return null;
        }
        byte[] grid = faces.get(new String(faceToken, StandardCharsets.US_ASCII));
        if (grid == null) {
            return null;
        }
        int scale = 4;
        int side = GRID * scale;
        int[] colors = new int[side * side];
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int lum = grid[(y / scale) * GRID + x / scale] & 0xFF;
                colors[y * side + x] = 0xFF000000 | (lum << 16) | (lum << 8) | lum;
            }
        }
        return Bitmap.createBitmap(colors, side, side, Bitmap.Config.ARGB_8888);
    }

    public FacePassDetectionResult feedFrame(FacePassImage image) throws FacePassException {
        int minSide;
        synchronized (this) {
            checkInit();
            minSide = config.faceMinThreshold;
        }
        if (image == null) {
            throw new FacePassException("image is null");
        }
        byte[] grid = gridOf(image);
        int side = Math.min(image.width, image.height);
        FacePassDetectionResult result = new FacePassDetectionResult();
        if (!hasFace(grid, side, minSide)) {
            synchronized (this) {
                currentTrackId = 0;
            }
            result.faceList = new FacePassFace[0];
            result.message = new byte[0];
            return result;
        }
        long trackId;
        synchronized (this) {
            if (currentTrackId == 0) {
                currentTrackId = ++lastTrackId;
            }
            trackId = currentTrackId;
        }
        boolean turned = image.rotation == 90 || image.rotation == 270;
        int uprightWidth = turned ? image.height : image.width;
        int uprightHeight = turned ? image.width : image.height;
        int left = (uprightWidth - side) / 2;
        int top = (uprightHeight - side) / 2;
        FacePassFace face = new FacePassFace();
        face.trackId = trackId;
        face.rect = new Rect(left, top, left + side, top + side);
        result.faceList = new FacePassFace[]{face};
        result.message = ByteBuffer.allocate(CELLS + 8).put(grid).putLong(trackId).array();
        return result;
    }

    public FacePassRecognitionResult[] recognize(String group, byte[] message) throws FacePassException {
        if (message == null || message.length != CELLS + 8) {
            throw new FacePassException("invalid detection message");
        }
        byte[] probe = Arrays.copyOf(message, CELLS);
        long trackId = ByteBuffer.wrap(message, CELLS, 8).getLong();
        String bestToken = null;
        float best = -1;
        float searchThreshold;
        float livenessThreshold;
        synchronized (this) {
            checkInit();
            Set<String> tokens = groups.get(group);
            if (tokens == null) {
                throw new FacePassException("group " + group + " does not exist");
            }
            for (String token : tokens) {
                float score = similarity(probe, faces.get(token));
                if (score > best) {
                    best = score;
                    bestToken = token;
                }
            }
            searchThreshold = config.searchThreshold;
            livenessThreshold = config.livenessThreshold;
        }
        if (bestToken == null) {
            return new FacePassRecognitionResult[0];
        }
        FacePassRecognitionResult result = new FacePassRecognitionResult();
        result.trackId = trackId;
        result.detail = new FacePassRecognitionDetail();
        result.detail.searchScore = best;
        result.detail.searchThreshold = searchThreshold;
        result.detail.livenessScore = 100f;
        result.detail.livenessThreshold = livenessThreshold;
        if (best >= searchThreshold) {
            result.recognitionState = 0;
            result.faceToken = bestToken.getBytes(StandardCharsets.US_ASCII);
        } else {
            result.recognitionState = 1;
            result.faceToken = new byte[0];
        }
        return new FacePassRecognitionResult[]{result};
    }

    public synchronized void reset() {
        currentTrackId = 0;
    }

    private void checkInit() throws FacePassException {
        if (config == null) {
            throw new FacePassException("FacePassHandler is not initialized");
        }
    }

    private static void checkGroupName(String group) throws FacePassException {
        if (group == null || group.isEmpty() || group.contains("/") || group.contains("\\")
                || group.equals(".") || group.equals("..")) {
            throw new FacePassException("invalid group name " + group);
        }
    }

    private static boolean hasFace(byte[] grid, int side, int minSide) {
        return side >= minSide && side >= GRID && deviation(grid, mean(grid)) >= FACE_MIN_CONTRAST;
    }

    private static byte[] gridOf(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side = Math.min(width, height);
        int x0 = (width - side) / 2;
        int y0 = (height - side) / 2;
        long[] sums = new long[CELLS];
        int[] counts = new int[CELLS];
        int[] row = new int[side];
        for (int y = 0; y < side; y++) {
            bitmap.getPixels(row, 0, side, x0, y0 + y, side, 1);
            int cellRow = y * GRID / side * GRID;
            for (int x = 0; x < side; x++) {
                int c = row[x];
                int lum = (77 * ((c >> 16) & 0xFF) + 150 * ((c >> 8) & 0xFF) + 29 * (c & 0xFF)) >> 8;
                int cell = cellRow + x * GRID / side;
                sums[cell] += lum;
                counts[cell]++;
            }
        }
        return means(sums, counts);
    }

    private static byte[] gridOf(FacePassImage image) {
        int width = image.width;
        int height = image.height;
        int side = Math.min(width, height);
        int x0 = (width - side) / 2;
        int y0 = (height - side) / 2;
        long[] sums = new long[CELLS];
        int[] counts = new int[CELLS];
        for (int y = 0; y < side; y++) {
            int base = (y0 + y) * width + x0;
            int cellRow = y * GRID / side * GRID;
            for (int x = 0; x < side; x++) {
                int cell = cellRow + x * GRID / side;
                sums[cell] += image.image[base + x] & 0xFF;
                counts[cell]++;
            }
        }
        byte[] grid = means(sums, counts);
        byte[] upright = new byte[CELLS];
        for (int r = 0; r < GRID; r++) {
            for (int c = 0; c < GRID; c++) {
                int from;
                switch (image.rotation) {
                    case 90:
                        from = (GRID - 1 - c) * GRID + r;
                        break;
                    case 180:
                        from = (GRID - 1 - r) * GRID + (GRID - 1 - c);
                        break;
                    case 270:
                        from = c * GRID + (GRID - 1 - r);
                        break;
                    default:
                        from = r * GRID + c;
                        break;
                }
                upright[r * GRID + (image.mirror != 0 ? GRID - 1 - c : c)] = grid[from];
            }
        }
        return upright;
    }

    private static byte[] means(long[] sums, int[] counts) {
        byte[] grid = new byte[CELLS];
        for (int i = 0; i < CELLS; i++) {
            grid[i] = (byte) (counts[i] == 0 ? 0 : Math.round((double) sums[i] / counts[i]));
        }
        return grid;
    }

    private static float mean(byte[] grid) {
        float sum = 0;
        for (byte b : grid) {
            sum += b & 0xFF;
        }
        return sum / grid.length;
    }

    private static float deviation(byte[] grid, float mean) {
        float sum = 0;
        for (byte b : grid) {
            float d = (b & 0xFF) - mean;
            sum += d * d;
        }
        return (float) Math.sqrt(sum / grid.length);
    }

    private static float similarity(byte[] a, byte[] b) {
        float meanA = mean(a);
        float meanB = mean(b);
        double cov = 0;
        double varA = 0;
        double varB = 0;
        for (int i = 0; i < CELLS; i++) {
            double da = (a[i] & 0xFF) - meanA;
            double db = (b[i] & 0xFF) - meanB;
            cov += da * db;
            varA += da * da;
            varB += db * db;
        }
        if (varA == 0 || varB == 0) {
            return 0;
        }
        return (float) Math.max(0, 100 * cov / Math.sqrt(varA * varB));
    }

    private String newToken(byte[] grid) throws FacePassException {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-1").digest(grid);
        } catch (NoSuchAlgorithmException e) {
            throw new FacePassException(e.getMessage());
        }
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            hex.append(String.format("%02x", digest[i]));
        }
        String token = hex.toString();
        for (int n = 1; faces.containsKey(token); n++) {
            token = hex + "-" + n;
        }
        return token;
    }

    private void load() throws FacePassException {
        faces.clear();
        groups.clear();
        File[] faceFiles = facesDir.listFiles();
        if (faceFiles != null) {
            for (File file : faceFiles) {
                byte[] grid = readFile(file);
                if (grid.length == CELLS) {
                    faces.put(file.getName(), grid);
                }
            }
        }
        File[] groupFiles = groupsDir.listFiles();
        if (groupFiles != null) {
            for (File file : groupFiles) {
                Set<String> tokens = new LinkedHashSet<>();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.US_ASCII))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (faces.containsKey(line)) {
                            tokens.add(line);
                        }
                    }
                } catch (IOException e) {
                    throw new FacePassException("cannot read " + file + ": " + e.getMessage());
                }
                groups.put(file.getName(), tokens);
            }
        }
    }

    private void writeGroup(String group) throws FacePassException {
        StringBuilder text = new StringBuilder();
        for (String token : groups.get(group)) {
            text.append(token).append('\n');
        }
        writeFile(new File(groupsDir, group), text.toString().getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeFile(File file, byte[] data) throws FacePassException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            throw new FacePassException("cannot write " + file + ": " + e.getMessage());
        }
    }

    private static byte[] readFile(File file) throws FacePassException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new FacePassException("cannot read " + file + ": " + e.getMessage());
        }
    }

    private static FacePassConfig copyOf(FacePassConfig source) throws FacePassException {
        FacePassConfig copy = new FacePassConfig();
        try {
            for (Field field : FacePassConfig.class.getFields()) {
                field.set(copy, field.get(source));
            }
        } catch (IllegalAccessException e) {
            throw new FacePassException(e.getMessage());
        }
        FacePassPose pose = source.poseThreshold;
        copy.poseThreshold = pose == null ? new FacePassPose(0, 0, 0) : new FacePassPose(pose.pitch, pose.roll, pose.yaw);
        return copy;
    }
}
