package app.ui.resources

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

@Composable
fun currentResources(): Resources {
    // Read the configuration so callers recompose when it changes.
    LocalConfiguration.current
    // Looked up on each call and never stored, so every recomposition reads it anew.
    return LocalContext.current.resources
}
