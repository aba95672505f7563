/*
 * Edits the user's profile and weight goal in two cards inside a scrolling column, with a snackbar
 * host laid over the bottom. The profile text fields live in local state seeded from
 * viewModel.profile. They reach the view model only when the save button can read both numbers.
 * The two weight fields have no button: each change of their text relaunches a LaunchedEffect that
 * hands both field holders, the goal State and the snackbar host to GoalUpdateEffect. Gender is
 * picked in a dialog opened from its row and written into local state at once.
 */
package app.ui.screens

import androidx.activity.compose.BackHandler
import app.ui.widgets.PageHeader
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.core.validation.DecimalText
import app.ui.components.cardColors
import app.ui.components.cardElevation
import app.ui.components.cardShape
import app.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * 个人资料：昵称、性别、年龄、身高经 [SettingsViewModel.saveProfile] 保存；起始与目标体重一改，
 * [GoalUpdateEffect] 稍候重置目标。
 */
@Composable
fun ProfileEditScreen(
    viewModel: SettingsViewModel,
    onBack: () -> Unit
) {
    // Read through a delegate because only its current value is needed, both as the key that
    // reseeds the profile fields and as their seed.
    val profile by viewModel.profile.collectAsState()
    // Kept as the State object, not just its value, because GoalUpdateEffect receives it and can
    // read the goal as it is when the effect runs rather than as it was at launch.
    val goalState = viewModel.goal.collectAsState()
    val goal = goalState.value
    // Needed only by the save button: its onClick is not a coroutine, and showSnackbar suspends.
    val scope = rememberCoroutineScope()
    // One host for the screen's lifetime, shared by the save message and every GoalUpdateEffect
    // call, so all their snackbars appear in the one SnackbarHost at the bottom.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed like SettingsScreen's fields: a new profile or goal resets them.
    var nameStr by remember(profile) { mutableStateOf(profile?.displayName ?: "") }
    // The dialog and the row label recognise only "male" and "female"; any other stored value
    // shows as 未设置 with neither dialog option marked.
    var genderStr by remember(profile) { mutableStateOf(profile?.gender ?: "male") }
    // With no profile, or a profile without an age, the field starts at 30; a missing height
    // likewise falls back to 170.
    var ageStr by remember(profile) { mutableStateOf(profile?.age?.toString() ?: "30") }
    var heightStr by remember(profile) {
        mutableStateOf(profile?.heightCm?.let { DecimalText.formatDecimal(it) } ?: "170")
    }
    // Recomputed on every composition from the current goal, not remembered. With no goal or a
    // missing field the baselines are 70 and 80 kg, and each effect hands its baseline to
    // GoalUpdateEffect together with the typed text.
    val originalTarget = goal?.targetWeightKg?.let { DecimalText.formatDecimal(it) } ?: "70"
    val originalStart = goal?.startWeightKg?.let { DecimalText.formatDecimal(it) } ?: "80"
    // Held as MutableState objects rather than delegates, so the same holders can go to
    // GoalUpdateEffect, which gets both from either field's effect. Keyed on goal: a new goal
    // reseeds both with its formatted values, and where that differs from the typed text, the
    // effect keys below change and run again.
    val targetInput = remember(goal) { mutableStateOf(originalTarget) }
    val startInput = remember(goal) { mutableStateOf(originalStart) }
    // Not keyed, so an open dialog stays open when the profile reloads, while the gender shown
    // inside it is reset with the profile.
    val showGenderDialog = remember { mutableStateOf(false) }

    // Keyed on the text, so it runs once on entry with the baseline and again on each edit. An
    // edit made while the previous run is still suspended cancels that run, so typing 7 and then
    // 75 quickly leaves only the call for 75 to finish.
    LaunchedEffect(startInput.value) {
        GoalUpdateEffect(originalStart, startInput.value, viewModel, snackbarHostState, goalState, startInput, targetInput)
    }
    // Same pattern for the target field; both effects pass the same two holders, so a run started
    // by either field can see the other field's text.
    LaunchedEffect(targetInput.value) {
        GoalUpdateEffect(originalTarget, targetInput.value, viewModel, snackbarHostState, goalState, startInput, targetInput)
    }

    // Routes the system back gesture to the same onBack handed to PageHeader; profile edits not
    // yet saved exist only in this composable's state.
    BackHandler { onBack() }

    // Picking an option writes genderStr at once. The confirm button and dismissal both only close
    // the dialog, so the earlier choice comes back only by picking it again.
    if (showGenderDialog.value) {
        // SettingsNavigationAction ids 0 and 1 hand "male" and "female" to the callback.
        val onGenderSelected: (Any?) -> Unit = { genderStr = it as String }
        AlertDialog(
            onDismissRequest = { showGenderDialog.value = false },
            title = { ProfileDialogTitle("选择性别", MaterialTheme.typography.titleLarge) },
            text = {
                Column {
                    listOf(0 to "男", 1 to "女").forEach { (id, label) ->
                        val selected = genderStr == (if (id == 0) "male" else "female")
                        // Marks the current choice with a filled dot: with genderStr "female" the
                        // rows read ○ 男 and ● 女, and the chosen row takes the primary colour.
                        Text(
                            (if (selected) "● " else "○ ") + label,
                            modifier = Modifier.fillMaxWidth()
                                .clickable { SettingsNavigationAction(onGenderSelected, id).invoke() }
                                .padding(vertical = 10.dp),
                            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                        )
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { showGenderDialog.value = false }, content = CONFIRM_BUTTON_LABEL)
            }
        )
    }

    // A Box, so that the SnackbarHost can be aligned to the bottom and drawn over the scrolling
    // column instead of after its content.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PageHeader("个人资料", onBack)
            Spacer(modifier = Modifier.height(8.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = cardShape,
                colors = cardColors(),
                elevation = CardDefaults.cardElevation(defaultElevation = cardElevation)
            ) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(value = nameStr, onValueChange = { nameStr = it }, label = { Text("昵称") },
                        singleLine = true, modifier = Modifier.fillMaxWidth())
                    // The whole row opens the gender dialog; it shows the Chinese label for the
                    // stored value instead of an editable field.
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { showGenderDialog.value = true }.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("性别", style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
                        Text(
                            when (genderStr) { "male" -> "男"; "female" -> "女"; else -> "未设置" },
                            color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold
                        )
                    }
                    // The number keyboard is only a hint; any text can still be typed, and it is
                    // checked only when saving.
                    OutlinedTextField(value = ageStr, onValueChange = { ageStr = it }, label = ScreenLambdaBodies.profileAgeLambda,
                        singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        modifier = Modifier.fillMaxWidth())
                    OutlinedTextField(value = heightStr, onValueChange = { heightStr = it }, label = ScreenLambdaBodies.profileHeightLambda,
                        singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        modifier = Modifier.fillMaxWidth())
                    // Both numbers must parse: age "30" with height "170.5" saves, while age
                    // "30.5" fails toIntOrNull, so neither the save nor the snackbar happens. The
                    // nickname and gender are passed as they are.
                    Button(
                        onClick = {
                            val height = heightStr.toDoubleOrNull()
                            val age = ageStr.toIntOrNull()
                            // Unreadable numbers save nothing.
                            if (height != null && age != null) {
                                // The argument order is height, gender, name, age, unlike the
                                // order of the fields on screen; the nickname goes untrimmed and
                                // may be empty.
                                viewModel.saveProfile(height, genderStr, nameStr, age)
                                // Launched right after saveProfile returns; it waits for no result
                                // from the view model.
                                scope.launch { snackbarHostState.showSnackbar("资料已保存") }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        content = ScreenLambdaBodies.profileSaveLambda
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // This card has no save button: its fields reach the view model only through the two
            // effects above.
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = cardShape,
                colors = cardColors(),
                elevation = CardDefaults.cardElevation(defaultElevation = cardElevation)
            ) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("体重目标", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                    // Writing startInput.value changes the key of the first LaunchedEffect, and
                    // that change is what starts the goal update.
                    OutlinedTextField(value = startInput.value, onValueChange = { startInput.value = it }, label = ScreenLambdaBodies.profileWeightLambda,
                        singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        modifier = Modifier.fillMaxWidth())
                    OutlinedTextField(value = targetInput.value, onValueChange = { targetInput.value = it }, label = ScreenLambdaBodies.profileGoalLambda,
                        singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        modifier = Modifier.fillMaxWidth())
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
        // Each message shown on snackbarHostState is drawn with PROFILE_SNACKBAR_LAMBDA.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter).padding(horizontal = 16.dp, vertical = 8.dp),
            snackbar = ComposableLambdaSingletons.PROFILE_SNACKBAR_LAMBDA
        )
    }
}

/** The gender dialog's bold title; GenderDialogTitleLambda draws it through here too. */
@Composable
fun ProfileDialogTitle(text: String, style: TextStyle) {
    // The explicit bold weight overrides any weight the passed style carries; size and colour
    // still come from the style.
    Text(text, fontWeight = FontWeight.Bold, style = style)
}
