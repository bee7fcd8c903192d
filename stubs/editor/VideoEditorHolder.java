// Stand-in for the holder of the app's video editor.
package editor;

public class VideoEditorHolder {
    public static VideoEditor editor = new EpVideoEditor();
}
