/*
 * A small stand-in written for this project, replacing JCVideoPlayerStandard of the JieCao
 * video player library. It is a plain stand-in: it shows the thumbnail and the title and plays
 * nothing. Only the members the app calls are here.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {

    public ImageView thumbImageView;
    protected TextView titleTextView;

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView playMark = new TextView(context);
        playMark.setText("\u25B6");
        playMark.setTextColor(Color.WHITE);
        playMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        addView(playMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setBackgroundColor(0x66000000);
        titleTextView.setSingleLine(true);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        titleTextView.setPadding(pad, pad / 2, pad, pad / 2);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Keeps the video's data and shows objects[0] as the title. */
    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        titleTextView.setText(this.objects.length > 0 && this.objects[0] != null ? this.objects[0].toString() : "");
        return true;
    }
}
