// Stand-in for EpMedia's EpEditor: runs Debian's ffmpeg on a background thread and reports on the main looper.
package VideoHandle;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public static void reverse(String in, String out, boolean video, boolean audio, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-y", "-i", in));
        args.addAll(video ? Arrays.asList("-vf", "reverse", "-pix_fmt", "yuv420p") : Arrays.asList("-c:v", "copy"));
        args.addAll(audio ? Arrays.asList("-af", "areverse") : Arrays.asList("-c:a", "copy"));
        args.add(out);
        run(args, 0, listener);
    }

    public static void execCmd(String[] cmd, long durationUs, OnEditorListener listener) {
        run(Arrays.asList(cmd), durationUs, listener);
    }

    private static void run(List<String> args, long durationUs, OnEditorListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            boolean ok;
            try {
                List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
                cmd.addAll(args);
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                double total = durationUs / 1e6;
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher m = DURATION.matcher(line);
                    if (total <= 0 && m.find()) {
                        total = seconds(m);
                    }
                    m = TIME.matcher(line);
                    if (total > 0 && m.find()) {
                        float progress = (float) Math.min(1, seconds(m) / total);
                        main.post(() -> listener.onProgress(progress));
                    }
                }
                ok = process.waitFor() == 0;
            } catch (Exception e) {
                ok = false;
            }
            main.post(ok ? listener::onSuccess : listener::onFailure);
        }, "EpEditor");
        worker.setDaemon(true);
        worker.start();
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
