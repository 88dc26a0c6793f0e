/*
 * Builds and wires the settings screen. onCreateView inflates the layout, checks each required
 * child in turn and stores them in a FragmentSettingsBinding, throwing with the first missing
 * view's resource name; onViewCreated reads that binding, so it must run after onCreateView. Each
 * row gets a throttled click handler that toggles pagination through the view model, opens the
 * auto wallpaper screen, shows the theme or version dialog, or sends store, share and privacy
 * policy intents. A view-lifecycle collector passes each paginationEnabled value to
 * CheckedStateContinuation.
 */
package app.home.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView
import com.rin.app.wallpaper.R
import com.rin.app.wallpaper.ui.auto.activity.AutoWallpaperChangerActivity
import com.rin.app.wallpaper.ui.home.viewmodel.SettingPageViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSettingsBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import preferences.AppPreferences
import timber.log.Timber

@AndroidEntryPoint
class SettingsFragment : BaseScreenFragment() {
    /**
     * Set only in onCreateView; reading it earlier through getBinding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentSettingsBinding

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes along with the
     * fragment.
     */
    val viewModel: SettingPageViewModel by viewModels()

    fun getBinding(): FragmentSettingsBinding = _binding

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_settings, group, false)
        // id always names the view about to be checked, so when a lookup fails the exception below
        // reports that view; for example, if paginationSwitch is absent, id is
        // R.id.paginationSwitch at the throw.
        var id = R.id.about
        val about = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.about)
        if (about != null) {
            id = R.id.autoWallpaper
            val autoWallpaper = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.autoWallpaper)
            if (autoWallpaper != null) {
                id = R.id.divider
                // divider and dividerBottom are only checked for presence and are not kept in the
                // binding.
                if (ViewBindings.findChildViewById<View>(root, R.id.divider) != null) {
                    id = R.id.dividerBottom
                    if (ViewBindings.findChildViewById<View>(root, R.id.dividerBottom) != null) {
                        id = R.id.generalCard
                        val generalCard = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.generalCard)
                        if (generalCard != null) {
                            id = R.id.moreApp
                            val moreApp = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.moreApp)
                            if (moreApp != null) {
                                id = R.id.pagination
                                val pagination = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.pagination)
                                if (pagination != null) {
                                    id = R.id.paginationSwitch
                                    val paginationSwitch = ViewBindings.findChildViewById<MaterialSwitch>(root, R.id.paginationSwitch)
                                    if (paginationSwitch != null) {
                                        id = R.id.privacyPolicy
                                        val privacyPolicy = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.privacyPolicy)
                                        if (privacyPolicy != null) {
                                            id = R.id.rate
                                            val rate = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.rate)
                                            if (rate != null) {
                                                id = R.id.secondaryCard
                                                val secondaryCard = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.secondaryCard)
                                                if (secondaryCard != null) {
                                                    id = R.id.share
                                                    val share = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.share)
                                                    if (share != null) {
                                                        id = R.id.theme
                                                        val theme = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.theme)
                                                        if (theme != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the root must be a NestedScrollView or the cast
                                                            // throws ClassCastException.
                                                            return FragmentSettingsBinding(root as NestedScrollView, about, autoWallpaper, generalCard, moreApp, pagination, paginationSwitch, privacyPolicy, rate, secondaryCard, share, theme).also {
                                                                _binding = it
                                                            }.root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every failed lookup falls through to here; getResourceName turns the tracked id into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val getBinding = getBinding()

        // Clips each card's children to the card's outline, so they follow its background shape.
        getBinding.secondaryCard.setClipToOutline(true)
        getBinding.generalCard.setClipToOutline(true)

        // The switch is toggled first so isChecked already holds the new value sent to the view
        // model; tapping the row while it is checked sends false.
        getBinding.pagination.throttleClick {
            getBinding.paginationSwitch.toggle()
            viewModel.setPagination(getBinding.paginationSwitch.isChecked)
        }

        // Does nothing when detached. The transition is applied right after startActivity so it
        // affects this launch; API 34 and later use overrideActivityTransition, older releases the
        // deprecated call.
        getBinding.autoWallpaper.throttleClick {
            val activity = activity ?: return@throttleClick

            startActivity(Intent(activity, AutoWallpaperChangerActivity::class.java))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_up, R.anim.do_nothing)
            } else {
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(R.anim.slide_up, R.anim.do_nothing)
            }
        }

        getBinding.theme.throttleClick {
            // The dialog layout is checked the same way as in onCreateView, with id naming the
            // next required option for the exception.
            val root = layoutInflater.inflate(R.layout.dialog_theme_option, null, false)
            var id = R.id.themeDark
            val optionDark = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.themeDark)
            if (optionDark != null) {
                id = R.id.themeLight
                val optionLight = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.themeLight)
                if (optionLight != null) {
                    id = R.id.themeSystem
                    val optionSystem = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.themeSystem)
                    if (optionSystem != null) {
                        val dialogRoot = root as LinearLayoutCompat
                        // If the activity is gone, the tap ends here without a dialog, after the
                        // views were already checked.
                        val activity = activity ?: return@throttleClick

                        // Highlight the currently stored night mode option
                        when ((viewModel.preference as AppPreferences).sharedPreferences().getInt("theme", -1)) {
                            -1 -> optionSystem.setTypeface(optionSystem.typeface, Typeface.BOLD)
                            // Stored 1 bolds Light and 2 bolds Dark; -1 is also the default when
                            // no theme is stored, so System is bolded then, and any other value
                            // bolds nothing.
                            1 -> optionLight.setTypeface(optionLight.typeface, Typeface.BOLD)
                            2 -> optionDark.setTypeface(optionDark.typeface, Typeface.BOLD)
                        }

                        // Shown before the listeners are attached; each option then gets its own
                        // ClickActionListener holding this fragment, a distinct number and this
                        // dialog.
                        val dialog = MaterialAlertDialogBuilder(activity).setView(dialogRoot).create()
                        dialog.show()

                        optionLight.setOnClickListener(ClickActionListener(this, 0, dialog))
                        optionDark.setOnClickListener(ClickActionListener(this, 1, dialog))
                        optionSystem.setOnClickListener(ClickActionListener(this, 2, dialog))
                        return@throttleClick
                    }
                }
            }

            // Reached only when an option lookup failed; id names the missing view.
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        getBinding.rate.throttleClick {
            // A detached fragment ignores the tap.
            val context = context ?: return@throttleClick

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.rin.app.wallpaper.animescenery")
            // setPackage limits the intent to the store app; if it is not installed, startActivity
            // throws ActivityNotFoundException and a toast is shown instead.
            intent.setPackage("com.android.vending")

            try {
                context.startActivity(intent)

            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context, context.getString(R.string.not_found_play_store), Toast.LENGTH_SHORT
                ).show()

            } catch (e: Exception) {
                // Any other failure is only logged.
                Timber.e(e.toString())
            }
        }

        getBinding.moreApp.throttleClick {
            val context = context ?: return@throttleClick

            val intent = Intent(Intent.ACTION_VIEW)
            // The developer page id is read from the play_store_dev_account string resource.
            intent.data =
                Uri.parse("https://play.google.com/store/apps/developer?id=${context.getString(R.string.play_store_dev_account)}")
            // Same store-only handling as the rate row.
            intent.setPackage("com.android.vending")

            try {
                context.startActivity(intent)

            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context, context.getString(R.string.not_found_play_store), Toast.LENGTH_SHORT
                ).show()

            } catch (e: Exception) {
                Timber.e(e.toString())
            }
        }

        getBinding.share.throttleClick {
            val context = context ?: return@throttleClick

            try {
                // No package is set, so the chooser lists any app that accepts text/plain; any
                // failure is logged.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT, context.getString(R.string.app_name)
                )

                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    context.getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=com.rin.app.wallpaper.animescenery"
                )

                context.startActivity(
                    Intent.createChooser(shareIntent, context.getString(R.string.share_app))
                )
            } catch (e: Exception) {
                Timber.e(e.toString())
            }
        }


        getBinding.privacyPolicy.throttleClick {
            val context = context ?: return@throttleClick
            try {
                val url = context.getString(R.string.privacy_policy_url)
                // Unlike the store rows no package is set, so any app that handles the URL can
                // open it; a missing handler ends in the generic catch and is logged.
                val policyIntent = Intent(Intent.ACTION_VIEW)
                policyIntent.data = Uri.parse(url)
                startActivity(policyIntent)
            } catch (e: Exception) {
                Timber.e(e.toString())
            }
        }

        getBinding.about.throttleClick {
            val activity = activity ?: return@throttleClick
            // A fresh dialog and layout are built on each tap.
            val builder = MaterialAlertDialogBuilder(activity)

            val root = layoutInflater.inflate(R.layout.dialog_app_version, null, false)
            // The elvis throw keeps the same missing-view message format as the other lookups.
            val versionText = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.versionText)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.versionText)}")
            // app_version is a format string filled with the literal version text.
            versionText.text = this@SettingsFragment.requireContext().getString(R.string.app_version, "1.0.0")
            builder.setView(root as LinearLayoutCompat)
            builder.create().show()
        }

        // Runs in the view lifecycle scope, so it stops with the view; collectLatest cancels
        // handling of an older value still running when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paginationEnabled.collectLatest { CheckedStateContinuation(this@SettingsFragment, null).invoke(it, null) }
        }
    }
}
