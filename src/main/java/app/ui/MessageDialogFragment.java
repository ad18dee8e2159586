/*
 * Shows a main text and a sub text with an OK button. newInstance stores both strings in the
 * arguments Bundle, onCreate copies them into fields, and onCreateView sets them on the inflated
 * message_bottomsheet layout.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elnovo.R;

import listeners.ActivityClickListener;

public class MessageDialogFragment extends DialogFragment {
	public String mainText, subText;
	public DialogInterface.OnClickListener onClickListener;
	
	/**
	 * The empty public constructor lets the framework recreate the fragment, for example after a
	 * configuration change. The texts are then restored from the saved arguments.
	 */
	public MessageDialogFragment() {
	}
	
	public static MessageDialogFragment newInstance(String mainText, String subText) {
		MessageDialogFragment fragment = new MessageDialogFragment();
		Bundle args = new Bundle();
		args.putString("mainText", mainText);
		args.putString("subText", subText);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, as with the bare constructor, both fields stay null, and
		// TextView.setText(null) shows empty text.
		if (getArguments() != null) {
			mainText = getArguments().getString("mainText");
			subText = getArguments().getString("subText");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.message_bottomsheet, container, false);
		TextView main = view.findViewById(R.id.mainText);
		TextView sub = view.findViewById(R.id.subText);
		Button btn = view.findViewById(R.id.okButton);
		main.setText(mainText);
		sub.setText(subText);
		btn.setOnClickListener(new ActivityClickListener(this, 2));
		return view;
	}
}
