// Stand-in for the app's video-editor type that VideoEditorHolder.editor holds.
package editor;

public interface VideoEditor {
}
