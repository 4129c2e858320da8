/*
 * Shows the about screen as a dialog fragment and fills its version text with the installed app's
 * versionName from the package manager; a null versionName leaves the text empty.
 */
package about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.AboutFragmentBinding

class AboutDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AboutFragmentBinding.inflate(inflater, container, false)
        binding.versionTextView.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        return binding.root
    }
}
