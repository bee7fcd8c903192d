// Stand-in for the EpEditor-backed video editor (the work itself runs in VideoHandle.EpEditor).
package editor;

public class EpVideoEditor implements VideoEditor {
}
