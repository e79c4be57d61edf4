/*
 * Maps a Boolean from branch 0 onto the visibility of the manage-saved-options group, and for any
 * other branch shows an ErrorResponse message as a snackbar with the cards icon.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.ErrorResponse
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils

/** Observer shared by two LiveData sources of [SavedCardsFragment]; [branch] selects which one it handles. */
class ErrorSnackBarObserver(
    val fragment: SavedCardsFragment,
    val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                // The cast throws if the emitted value is null or not a Boolean.
                val isValidationError = value as Boolean

                if (isValidationError)
                    fragment.manageSavedOptionsGroup?.visibility = View.VISIBLE
                else
                    fragment.manageSavedOptionsGroup?.visibility = View.GONE
            }
            else -> {
                // Every branch other than 0 ends up here, so the value must be an ErrorResponse.
                val errorResponse = value as ErrorResponse

                ViewUtils.showSnackBar(
                    errorResponse.errorMessage, R.drawable.payu_cards, fragment.activity
                )
            }
        }
    }
}
