package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.MainActivity;

/**
 * The intro. When the user finishes it, it stores that the intro was seen, which the splash
 * screen reads, and opens the main screen.
 */
public final class TransitionListener extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        view.findViewById(R.id.btn_intro_start).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        requireActivity().getSharedPreferences("gsdmqUfRe2", 0).edit().putBoolean("BVjqJkzqdw", true).apply();
        startActivity(new Intent(requireActivity(), MainActivity.class));
        requireActivity().finish();
    }
}
