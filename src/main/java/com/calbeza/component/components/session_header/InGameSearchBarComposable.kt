package com.calbeza.component.components.session_header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calbeza.component.R
import kotlinx.coroutines.flow.StateFlow

// This file is not named InGameSearchBar.kt: the Compose compiler names the holder of a file's
// lambdas after the file, and ComposableSingletonsInGameSearchBar.kt holds that class already.

/**
 * The in-game search bar under the session header: the query field, the number of matches in the
 * game page (searchText), and buttons to clear the query and to move to the previous or next match.
 */
@Composable
fun InGameSearchBar(
    searchText: String,
    searchResultsState: StateFlow<String>,
    onPreviousSearchResultTap: () -> Unit = {},
    onNextSearchResultTap: () -> Unit = {},
    onTextChanged: (String) -> Unit = {},
) {
    var query by rememberSaveable { mutableStateOf("") }
    // Moving between matches only makes sense while the page reports some.
    val hasResults = searchResultsState.collectAsState().value.isNotEmpty()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(colorResource(R.color.sessionHeaderBackground)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = {}, enabled = false, content = `ComposableSingletons$InGameSearchBarKt`.lambda_1)
        BasicTextField(
            value = query,
            onValueChange = {
                query = it
                onTextChanged(it)
            },
            modifier = Modifier.weight(1f),
            singleLine = true,
            textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
            cursorBrush = SolidColor(Color.White),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
        )
        Text(
            text = searchText,
            modifier = Modifier.padding(horizontal = 6.dp),
            color = Color.White,
            fontSize = 12.sp
        )
        if (query.isNotEmpty()) {
            IconButton(
                onClick = {
                    query = ""
                    onTextChanged("")
                },
                content = `ComposableSingletons$InGameSearchBarKt`.lambda_2
            )
        }
        IconButton(onClick = onPreviousSearchResultTap, enabled = hasResults, content = `ComposableSingletons$InGameSearchBarKt`.lambda_3)
        IconButton(onClick = onNextSearchResultTap, enabled = hasResults, content = `ComposableSingletons$InGameSearchBarKt`.lambda_4)
    }
}
