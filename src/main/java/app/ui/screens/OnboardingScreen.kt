/*
 * Runs the first-launch setup flow as one composable whose integer step selects one of four cards:
 * a cloud sign-in form at 0, then personal details, weights and home-module switches at 1 to 3.
 * All entered text, the per-field error strings and the module switch values are remembered at the
 * top of OnboardingScreen. They are passed down as values plus change callbacks, so the step cards
 * keep no data of their own beyond the sign-in form's mode and confirm field. Click handling lives
 * in action objects that receive the MutableState holders themselves. They validate, move the step
 * forward and finish through onComplete. The remaining composables draw cards for the same forms,
 * the gender buttons and the shared text field colors.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.components.CardStyles
import app.ui.components.ConfirmClickHandler
import com.sollalix.app.R

/**
 * 首次使用引导页
 *
 * 步骤 0：云登录（可跳过）
 * 步骤 1：昵称、性别、年龄、身高
 * 步骤 2：初始体重、目标体重
 * 步骤 3：首页模块开关
 */
@Composable
fun OnboardingScreen(
    onComplete: (String, Double, Double, Double, String, Int) -> Unit
) {
    // Each value is kept both as a MutableState holder and as a delegated var. The composable
    // reads and writes the var, while the holder is what the remembered click actions receive, so
    // edits made after those actions were built are still visible to them.
    val stepState = remember { mutableStateOf(0) }
    var step by stepState // 0=cloud, 1=personal, 2=weight, 3=modules

    // 个人信息字段
    val nicknameState = remember { mutableStateOf("") }
    // All personal and weight inputs stay raw text here; nothing is parsed or range-checked in
    // this function, so an empty or non-numeric entry is only judged when the action button is
    // pressed.
    var nickname by nicknameState
    val heightState = remember { mutableStateOf("") }
    var height by heightState
    val startWeightState = remember { mutableStateOf("") }
    var startWeight by startWeightState
    val targetWeightState = remember { mutableStateOf("") }
    var targetWeight by targetWeightState
    // Starts as "male", so that gender is already selected before the user taps anything on step
    // 1.
    val genderState = remember { mutableStateOf("male") }
    var gender by genderState
    val ageState = remember { mutableStateOf("") }
    var age by ageState

    // 验证错误
    // "" = no error (OnboardingSubmitAction sets these; typing in a field clears its own)
    val nicknameErrorState = remember { mutableStateOf("") }
    var nicknameError by nicknameErrorState
    val heightErrorState = remember { mutableStateOf("") }
    var heightError by heightErrorState
    val ageErrorState = remember { mutableStateOf("") }
    var ageError by ageErrorState
    val weightErrorState = remember { mutableStateOf("") }
    var weightError by weightErrorState
    val targetErrorState = remember { mutableStateOf("") }
    var targetError by targetErrorState

    // 云登录字段
    val cloudAccountState = remember { mutableStateOf("") }
    val cloudPasswordState = remember { mutableStateOf("") }
    // Unlike the "" convention above, the cloud error uses null for no error, and both the account
    // and password change callbacks reset it to null.
    val cloudAccountErrorState = remember { mutableStateOf<String?>(null) }
    // Shared with both cloud actions and passed to the form as isLoading, so whichever action sets
    // it controls the busy state the form shows.
    val cloudLoginLoadingState = remember { mutableStateOf(false) }
    var cloudAccount by cloudAccountState
    var cloudPassword by cloudPasswordState
    var cloudAccountError by cloudAccountErrorState
    var cloudLoginLoading by cloudLoginLoadingState

    // Used to read home_module_config below and handed to the click actions.
    val context = LocalContext.current
    // Scope tied to this composition; coroutines the cloud actions launch in it are cancelled once
    // the screen leaves composition.
    val scope = rememberCoroutineScope()

    // 首页模块开关状态，初始值读取自 home_module_config
    val moduleStates = remember {
        // Runs once, when first remembered: each SettingsCategory entry gets its own switch state,
        // seeded from the boolean stored under module.id, or from module.defaultEnabled when
        // nothing is stored. associateWith keeps the order of entries, so the switches are listed
        // in that order. Later writes to the preferences are not re-read while this screen stays
        // composed.
        SettingsCategory.entries.associateWith { module ->
            mutableStateOf(
                context.getSharedPreferences("home_module_config", Context.MODE_PRIVATE)
                    .getBoolean(module.id, module.defaultEnabled)
            )
        }
    }

    // Theme colors are read on each recomposition, so a theme change is picked up without
    // restarting the flow.
    val bg = MaterialTheme.colorScheme.background
    val textSub = MaterialTheme.colorScheme.onSurfaceVariant

    // Padding comes after verticalScroll, so it belongs to the scrolled content and moves with it;
    // on short screens the user can scroll down to the action button.
    Column(
        modifier = Modifier.fillMaxSize().background(bg).verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        // Tint is Unspecified so the logo keeps its own colors instead of taking the content
        // color.
        Icon(
            painter = painterResource(R.drawable.app_logo),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text("欢迎使用体重日记", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineLarge)
        // Step 0 gets the sign-in or skip hint; every later step shows the basic-info hint.
        Text(
            if (step == 0) "登录云同步或跳过，稍后可在设置中设置" else "先设置基本信息，开始记录你的变化",
            color = textSub,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(24.dp))

        // 步骤指示器（云登录步骤不显示）
        if (step > 0) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                // Three pills, one for each of steps 1 to 3. Every pill up to the current step
                // uses the primary color, and the current one is widened to 32dp. At step 2: pill
                // 1 is primary at 8dp, pill 2 is primary at 32dp, and pill 3 is faded outline at
                // 8dp.
                for (i in 1..3) {
                    val active = i <= step
                    Card(
                        modifier = Modifier.size(if (i == step) 32.dp else 8.dp, 8.dp),
                        shape = CardStyles.buttonShape,
                        colors = CardDefaults.cardColors(
                            containerColor = if (active) MaterialTheme.colorScheme.primary
                                             else MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
                        ),
                        elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.cardElevation)
                    ) {}
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }

        // ---- Step content ----

        when (step) {
            // The form gets plain values for display and state holders for its actions. Typing in
            // either the account or the password field clears the one shared account error, so a
            // failed attempt's message disappears on the next keystroke.
            0 -> Card(
                modifier = Modifier.fillMaxWidth(),
                shape = CardStyles.cardShape,
                colors = CardStyles.cardColors(),
                elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.cardElevation)
            ) { CloudLoginForm(
                account = cloudAccount,
                onAccountChange = { cloudAccount = it; cloudAccountError = null },
                password = cloudPassword,
                onPasswordChange = { cloudPassword = it; cloudAccountError = null },
                accountError = cloudAccountError,
                isLoading = cloudLoginLoading,
                // A blank account or password sets the error and launches nothing. Login finishes
                // onboarding through onComplete when the account's profile has a name (steps 1–3
                // never run and the module switches are not written); otherwise step 1 follows.
                onSubmit = remember { LoginOnClickAction(scope, cloudAccountState, cloudPasswordState, cloudAccountErrorState, cloudLoginLoadingState, context, onComplete, stepState) },
                onSecondaryAction = remember { ConfirmClickHandler(scope, cloudAccountState, cloudPasswordState, cloudAccountErrorState, cloudLoginLoadingState, context, stepState) },
                onTextAction = { step = 1 },
                // Remembered inside step 0, so they are dropped once the screen leaves it.
                isLoginModeState = remember { mutableStateOf(true) },
                confirmPassword = remember { mutableStateOf("") },
                confirmPasswordError = remember { mutableStateOf<String?>(null) }
            )
            }
            // Errors are stored as "" and turned into null with ifEmpty, so the step receives null
            // while a field is valid. Each field's change callback clears only its own error.
            // Gender has no error and only replaces the value.
            1 -> Card(
                modifier = Modifier.fillMaxWidth(),
                shape = CardStyles.cardShape,
                colors = CardStyles.cardColors(),
                elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.cardElevation)
            ) { PersonalInfoStep(
                nickname = nickname, onNicknameChange = { nickname = it; nicknameError = "" },
                gender = gender, onGenderChange = { gender = it },
                age = age, onAgeChange = { age = it; ageError = "" },
                height = height, onHeightChange = { height = it; heightError = "" },
                nicknameError = nicknameError.ifEmpty { null },
                heightError = heightError.ifEmpty { null },
                ageError = ageError.ifEmpty { null }
            )(this) }
            // weightError belongs to the start weight and targetError to the goal weight; as on
            // step 1, typing into a field clears only that field's error.
            2 -> Card(
                modifier = Modifier.fillMaxWidth(),
                shape = CardStyles.cardShape,
                colors = CardStyles.cardColors(),
                elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.cardElevation)
            ) { WeightGoalStep(
                startWeight = startWeight, onStartWeightChange = { startWeight = it; weightError = "" },
                goalWeight = targetWeight, onGoalWeightChange = { targetWeight = it; targetError = "" },
                startWeightError = weightError.ifEmpty { null },
                goalWeightError = targetError.ifEmpty { null }
            )(this) }
            // No card is wrapped here because StepHomeModules draws its own. Flipping a switch
            // there only changes moduleStates in memory.
            3 -> StepHomeModules(moduleStates = moduleStates, context = context)
        }

        // ---- Action button ----

        if (step > 0) {
            Spacer(modifier = Modifier.weight(1f))
            // Keyed on context and onComplete, so the action is rebuilt only when one of those
            // changes. Every other input is a state holder, whose current value is read through
            // the holder and so needs no key.
            Button(
                // Steps 1 and 2 check their fields and advance; step 3 stores the module switches
                // and hands the six values to onComplete.
                onClick = remember(context, onComplete) { OnboardingSubmitAction(moduleStates, onComplete, stepState, nicknameState, nicknameErrorState, ageState, ageErrorState, heightState, heightErrorState, startWeightState, weightErrorState, targetWeightState, targetErrorState, context, genderState) },
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = CardStyles.buttonShape,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
            ) {
                // The label is built from stepState, so its text can follow the current step; it
                // is drawn by calling invoke on it.
                with(OnboardingStartButtonLabel(stepState)) { invoke() }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Draws a sign-in or registration card whose mode flag, confirm-password text and confirm error
 * are local state, while account, password, account error and loading come from the caller. The
 * main button calls onSubmit in sign-in mode, and in registration mode calls onSecondaryAction
 * only after the two password entries match.
 */
@Composable
fun StepCloudLogin(
    account: String,
    onAccountChange: (String) -> Unit,
    password: String,
    onPasswordChange: (String) -> Unit,
    accountError: String?,
    isLoading: Boolean,
    onSubmit: () -> Unit,
    onSecondaryAction: () -> Unit,
    onSkip: () -> Unit
) {
    // Starts in sign-in mode. This state and the two below are lost whenever the card leaves
    // composition.
    var isLoginMode by remember { mutableStateOf(true) }
    var confirmPassword by remember { mutableStateOf("") }
    var confirmError by remember { mutableStateOf<String?>(null) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = CardStyles.cardShape,
        colors = CardStyles.cardColors(),
        elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.cardElevation)
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            Text(
                if (isLoginMode) "登录云同步" else "注册云同步账号",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(12.dp))
            OutlinedTextField(
                value = account,
                onValueChange = onAccountChange,
                label = { Text("账号") },
                isError = accountError != null,
                singleLine = true,
                colors = fieldColors(),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = password,
                onValueChange = onPasswordChange,
                label = { Text("密码") },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                colors = fieldColors(),
                modifier = Modifier.fillMaxWidth()
            )
            // 注册时需要再次输入密码
            if (!isLoginMode) {
                Spacer(modifier = Modifier.height(8.dp))
                // The mismatch message replaces the label text rather than showing below the
                // field, and typing clears it.
                OutlinedTextField(
                    value = confirmPassword,
                    onValueChange = { confirmPassword = it; confirmError = null },
                    label = { Text(confirmError ?: "确认密码") },
                    isError = confirmError != null,
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    colors = fieldColors(),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The account error marks the account field red and is also printed under the fields;
            // the password field is never marked as in error.
            if (accountError != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(accountError, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // In sign-in mode onSubmit is called directly with no local checks. In registration
            // mode the only check is equality: password "abc" with confirm "abd" sets confirmError
            // and calls nothing. Equal strings, including two empty ones, go on to
            // onSecondaryAction. The button is disabled while isLoading is true.
            Button(
                onClick = {
                    if (isLoginMode) {
                        onSubmit()
                    } else if (confirmPassword != password) {
                        confirmError = "两次输入的密码不一致"
                    } else {
                        onSecondaryAction()
                    }
                },
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth(),
                shape = CardStyles.buttonShape
            ) {
                // While loading, the waiting text takes precedence over the mode-specific label.
                Text(if (isLoading) "请稍候…" else if (isLoginMode) "登录" else "注册")
            }
            // Switching modes clears the mismatch error but keeps the confirm text, so returning
            // to registration shows what was typed earlier.
            TextButton(
                onClick = { isLoginMode = !isLoginMode; confirmError = null },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(if (isLoginMode) "没有账号？去注册" else "已有账号？去登录")
            }
            // Skip calls onSkip directly, without validating or clearing any field.
            TextButton(onClick = onSkip, modifier = Modifier.fillMaxWidth()) {
                Text("跳过", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * Draws the nickname, age, height and gender inputs as a stateless card. Every value and error
 * comes from the caller; a non-null error string replaces that field's label and turns it red.
 */
@Composable
fun StepPersonalInfo(
    nickname: String,
    onNicknameChange: (String) -> Unit,
    gender: String,
    onGenderChange: (String) -> Unit,
    age: String,
    onAgeChange: (String) -> Unit,
    height: String,
    onHeightChange: (String) -> Unit,
    nicknameError: String?,
    heightError: String?,
    ageError: String?
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = CardStyles.cardShape,
        colors = CardStyles.cardColors(),
        elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.cardElevation)
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            OutlinedTextField(
                value = nickname,
                onValueChange = onNicknameChange,
                label = { Text(nicknameError ?: "昵称") },
                isError = nicknameError != null,
                singleLine = true,
                colors = fieldColors(),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = age,
                onValueChange = onAgeChange,
                label = { Text(ageError ?: "年龄") },
                isError = ageError != null,
                singleLine = true,
                colors = fieldColors(),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))
            // No input filtering or numeric keyboard is set here, so any text is accepted and
            // passed to onHeightChange as typed; the same holds for age.
            OutlinedTextField(
                value = height,
                onValueChange = onHeightChange,
                label = { Text(heightError ?: "身高 (cm)") },
                isError = heightError != null,
                singleLine = true,
                colors = fieldColors(),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text("性别", style = MaterialTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.height(8.dp))
            // Both buttons take weight(1f) and split the row equally. Selection is a string
            // comparison, so a gender value other than "male" or "female" leaves neither button
            // highlighted.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                GenderButton("male", "男", gender == "male", Modifier.weight(1f)) { onGenderChange("male") }
                GenderButton("female", "女", gender == "female", Modifier.weight(1f)) { onGenderChange("female") }
            }
        }
    }
}

/**
 * Draws the start and goal weight inputs as a stateless card. It follows the same rule as the
 * personal step: values stay strings, and a non-null error replaces the field label.
 */
@Composable
fun StepWeightGoal(
    startWeight: String,
    onStartWeightChange: (String) -> Unit,
    goalWeight: String,
    onGoalWeightChange: (String) -> Unit,
    startWeightError: String?,
    goalWeightError: String?
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = CardStyles.cardShape,
        colors = CardStyles.cardColors(),
        elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.cardElevation)
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            OutlinedTextField(
                value = startWeight,
                onValueChange = onStartWeightChange,
                label = { Text(startWeightError ?: "当前体重 (kg)") },
                isError = startWeightError != null,
                singleLine = true,
                colors = fieldColors(),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = goalWeight,
                onValueChange = onGoalWeightChange,
                label = { Text(goalWeightError ?: "目标体重 (kg)") },
                isError = goalWeightError != null,
                singleLine = true,
                colors = fieldColors(),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

// 首页模块开关选择
@Composable
private fun StepHomeModules(
    moduleStates: Map<SettingsCategory, MutableState<Boolean>>,
    context: Context
) {
    // One row is drawn per map entry, in the map's iteration order. Each switch writes straight
    // into its MutableState, and nothing is saved to preferences from this card.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = CardStyles.cardShape,
        colors = CardStyles.cardColors(),
        elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.cardElevation)
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            Text("首页模块", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Spacer(modifier = Modifier.height(8.dp))
            moduleStates.forEach { (module, state) ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(module.title, style = MaterialTheme.typography.bodyMedium)
                    Switch(checked = state.value, onCheckedChange = { state.value = it })
                }
            }
        }
    }
}

// ==================== Helpers ====================

@Composable
fun GenderButton(value: String, label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // When selected, the button gets a 10% primary tint, a primary border and bold text; otherwise
    // it uses the surface color, a 30% outline border and normal weight.
    val bg = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.1f) else MaterialTheme.colorScheme.surface
    val border = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
    val textColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = CardStyles.buttonShape,
        colors = ButtonDefaults.outlinedButtonColors(containerColor = bg),
        border = BorderStroke(1.dp, border)
    ) {
        Text(label, color = textColor, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
    }
}

/**
 * Shared by every text field in this file: the border is primary when focused and a faded 30%
 * outline otherwise.
 */
@Composable
fun fieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedBorderColor = MaterialTheme.colorScheme.primary,
    unfocusedBorderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
)
