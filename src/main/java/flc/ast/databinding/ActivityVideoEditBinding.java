/*
 * Binding for the video edit screen: title, video view with its play icon, an option list and a
 * text field; the constructor only passes the root to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

public class ActivityVideoEditBinding extends ViewDataBinding {
    public MyTitleView myTitle;
    public VideoView videoView;
    public ImageView ivVideoPlay;
    public RecyclerView rvOption;
    public EditText etText;

    public ActivityVideoEditBinding(View root) {
        super(root);
    }
}
