/*
 * Builds the settings UI in Compose. SettingsScreen reads update info and app config from the view
 * model and shows an update dialog whenever update info is non-null. It starts config loading and
 * snackbar message collection once, then animates between pages keyed by a string state that
 * starts at "settings". SettingsContent draws a scrolling column of clickable cards, and each card
 * reports a fixed integer to onSettingSelected.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CardStyles
import app.ui.update.UpdateDialog
import app.viewmodel.SettingsViewModel

/**
 * Main content for the settings screen: a scrollable list of section cards.
 *
 * @param viewModel the settings view model
 * @param onSettingSelected callback when a section is selected
 */
@Composable
fun SettingsContent(
    viewModel: SettingsViewModel,
    settingsValues: Map<String, Any>,
    pageKey: String,
    onSettingSelected: (Int) -> Unit
) {
    // The scroll state is remembered, so the scroll position survives recomposition. spacedBy puts
    // 12dp between every child, including the top and bottom spacers.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(8.dp))
        
        // The click lambda is remembered with onSettingSelected as its key, so the same instance
        // is reused until the caller passes a new callback.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(onSettingSelected) { {
                    // The reported numbers do not follow screen order: from top to bottom the
                    // cards send 5, 6, 7, 2, 3, 4. A receiver must map by number, not by position.
                    onSettingSelected(5)
                } }),
            shape = CardStyles.shape,
            colors = CardStyles.colors(),
            elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.elevation)
        ) {
            cloudSyncRow()
        }
        
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(onSettingSelected) { {
                    onSettingSelected(6)
                } }),
            shape = CardStyles.shape,
            colors = CardStyles.colors(),
            elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.elevation)
        ) {
            profileEditRow()
        }
        
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(onSettingSelected) { {
                    onSettingSelected(7)
                } }),
            shape = CardStyles.shape,
            colors = CardStyles.colors(),
            elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.elevation)
        ) {
            moduleLibraryRow()
        }
        
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(onSettingSelected) { {
                    onSettingSelected(2)
                } }),
            shape = CardStyles.shape,
            colors = CardStyles.colors(),
            elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.elevation)
        ) {
            themeRow()
        }
        
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(onSettingSelected) { {
                    onSettingSelected(3)
                } }),
            shape = CardStyles.shape,
            colors = CardStyles.colors(),
            elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.elevation)
        ) {
            dataExportRow()
        }
        
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(onSettingSelected) { {
                    onSettingSelected(4)
                } }),
            shape = CardStyles.shape,
            colors = CardStyles.colors(),
            elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.elevation)
        ) {
            aboutRow()
        }
        
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel
) {
    // updateInfo is unwrapped with a delegate, but appConfig stays a State object and is passed
    // down, so the config is read inside SettingsPageContent.
    val updateInfo by viewModel.updateInfo.collectAsState()
    val appConfig = viewModel.appConfig.collectAsState()
    
    val snackbarHostState = remember { SnackbarHostState() }

    // A delegated property cannot be smart-cast, so the local copy is needed for the non-null
    // check to type UpdateDialog's argument.
    val currentUpdateInfo = updateInfo
    if (currentUpdateInfo != null) {
        // The dialog stays in composition for as long as updateInfo is non-null. Dismissing it
        // calls onUpdateDismiss through a lambda remembered per view model.
        UpdateDialog(
            updateInfo = currentUpdateInfo,
            onDismiss = remember(viewModel) { { viewModel.onUpdateDismiss() } }
        )
    }

    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadAppConfig()
    }

    // The collector runs in this effect's coroutine, so it is cancelled when the screen leaves
    // composition. It is kept apart from the config load.
    LaunchedEffect(Unit) {
        SnackbarMessageCollector(viewModel, snackbarHostState)
    }
    
    // SettingsPageContent receives this state and can change it, which retargets the animation.
    // Plain remember keeps it only while the screen stays in composition.
    val selectedPage = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("settings") }
    
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The transition spec is created once and reused on every recomposition.
        val transitionSpec = androidx.compose.runtime.remember { TransitionLambda() }
        
        // During a transition, the content lambda is called for both the outgoing and the incoming
        // page, each with its own currentPage.
        androidx.compose.animation.AnimatedContent(
            targetState = selectedPage.value,
            transitionSpec = transitionSpec,
            label = "settings"
        ) { currentPage ->
            SettingsPageContent(currentPage, viewModel, selectedPage, appConfig)
        }
        
        // The host is declared after AnimatedContent in the Box, so snackbars draw above the page
        // content, anchored at the bottom centre.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            snackbar = { data -> Snackbar(data) }
        )
    }
}
