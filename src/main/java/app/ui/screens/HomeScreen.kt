/*
 * Builds the home dashboard from a settings view model. Every view-model flow is collected as
 * Compose state. The screen derives a BMR figure, a date-filtered record list for the chart, and
 * summary statistics, then stacks optional cards in a scrolling column with a floating add button
 * above it. Three dialogs sit beside the cards: update notice, goal celebration and add record.
 * The view model drives the update and add dialogs. A local flag mirrored in SharedPreferences
 * drives the celebration dialog. Each card's visibility is checked per category through
 * HomeScreenParts.isEnabled on every recomposition.
 */
package app.ui.screens

import android.content.Context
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.components.BmiCard
import app.ui.components.CardStyles
import app.ui.components.GoalProgressCard
import app.ui.navigation.HomeUpdateDialog
import app.viewmodel.SettingsViewModel
import util.HomeScreenParts
import java.time.LocalDate

/**
 * 主页。包含：
 * - 当前体重卡片
 * - 基础代谢（BMR）卡片
 * - 数据统计卡片（最低/最高/平均/变化）
 * - BMI 卡片
 * - 目标进度卡片
 * - 走势图表卡片（含 7天/1月/全部 段选择）
 * - 添加记录 FAB
 *
 * 各卡片是否显示由 [HomeScreenParts.isEnabled] 按 [SettingsCategory] 决定。
 */
@Composable
fun HomeScreen(dashboardViewModel: SettingsViewModel) {
    val appContext = LocalContext.current
    val records by dashboardViewModel.records.collectAsState()
    val latestRecord by dashboardViewModel.latestRecord.collectAsState()
    val goal by dashboardViewModel.goal.collectAsState()
    val profile by dashboardViewModel.profile.collectAsState()
    val bmi by dashboardViewModel.bmi.collectAsState()
    val goalProgress by dashboardViewModel.goalProgress.collectAsState()
    val isAddDialogVisible by dashboardViewModel.showDialog.collectAsState()
    val weightDelta by dashboardViewModel.weightDelta.collectAsState()

    // === 基础代谢率（BMR）===
    // 需要当前体重（无记录时取目标起始体重）、年龄和性别；身高、体重或年龄无效时为 0。
    val currentWeight = (latestRecord?.weightKg ?: goal?.startWeightKg)
    // This is the Mifflin–St Jeor equation. Any gender string other than "female" takes the +5
    // branch. profile is a delegated state property, so it cannot be smart-cast and is read with
    // !!. Example: 170 cm, 70 kg, age 30 gives base 1062.5 + 700 − 150 = 1612.5, so 1617.5 for
    // male and 1451.5 for female. The result is null when there is no weight or profile, or the
    // age is not positive, or the gender is blank.
    val bmr = if (currentWeight != null && profile != null && profile!!.age > 0 && profile!!.gender.isNotBlank()) {
        val w = currentWeight
        val h = profile!!.heightCm
        val a = profile!!.age
        val g = profile!!.gender
        if (w > 0 && h > 0 && a > 0) {
            val base = 6.25 * h + 10 * w - 5 * a
            if (g == "female") {
                base - 161
            } else {
                base + 5
            }
        } else {
            0.0
        }
    } else null

    val updateInfo by dashboardViewModel.updateInfo.collectAsState()

    // 图表时间范围
    val selectedRangeState = remember { mutableStateOf<String?>("all") }
    // The range starts as "all", and any value other than "7d" or "1m" also shows every record.
    val selectedRange by selectedRangeState
    // now is read on every recomposition, so the window moves forward as days pass.
    val now = LocalDate.now()
    // The comparisons are inclusive. "7d" keeps today plus the seven previous days, so records
    // from eight calendar days pass.
    val filteredRecords = when (selectedRange) {
        "7d" -> records.filter { it.date >= now.minusDays(7) }
        "1m" -> records.filter { it.date >= now.minusMonths(1) }
        else -> records
    }

    // 更新弹窗
    val currentUpdateInfo = updateInfo
    // The update dialog stays up as long as the view model keeps updateInfo non-null. Dismissal is
    // handed back to the view model.
    if (currentUpdateInfo != null) {
        HomeUpdateDialog(
            updateInfo = currentUpdateInfo,
            onDismiss = { dashboardViewModel.onUpdateDismiss() },
        )
    }

    // === 达成目标庆祝弹窗 ===
    // 当前体重、目标体重或目标状态变化时重新检查；是否已庆祝过保存在 SharedPreferences。
    val celebrationKey = "${latestRecord?.weightKg}|${goal?.targetWeightKg}|${goal?.isActive}"
    // The key joins the three values as text, and a null shows up as "null". Changing any one of
    // them restarts the effect below.
    var showCelebrationDialog by remember { mutableStateOf(false) }
    // The stored flag is read once, on first composition. After that only the in-memory copy is
    // consulted.
    var goalCelebrated by remember {
        mutableStateOf(
            appContext.getSharedPreferences("celebration", Context.MODE_PRIVATE)
                .getBoolean("goal_celebrated", false),
        )
    }

    LaunchedEffect(celebrationKey) {
        val activeGoal = goal
        val record = latestRecord
        if (activeGoal == null || record == null || !activeGoal.isActive) return@LaunchedEffect
        // The direction comes from the goal itself. A target at or below the start counts as
        // weight loss. Example: start 80, target 70, latest 69.8 is reached. Start 55, target 60,
        // latest 60.2 is reached. A target equal to the start takes the loss branch.
        val reached = if (activeGoal.targetWeightKg <= activeGoal.startWeightKg) {
            record.weightKg <= activeGoal.targetWeightKg
        } else {
            record.weightKg >= activeGoal.targetWeightKg
        }
        if (reached && !goalCelebrated) {
            // The flag is set and persisted before the dialog opens, so a later key change cannot
            // trigger it again. apply() writes asynchronously. Nothing in this file sets the flag
            // back to false.
            goalCelebrated = true
            appContext.getSharedPreferences("celebration", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("goal_celebrated", true)
                .apply()
            showCelebrationDialog = true
        }
    }

    // goal and latestRecord are checked again here because they can turn null after the effect has
    // fired.
    if (showCelebrationDialog && goal != null && latestRecord != null) {
        AlertDialog(
            onDismissRequest = { showCelebrationDialog = false },
            confirmButton = {
                TextButton(onClick = { showCelebrationDialog = false }) { Text("好的") }
            },
            icon = { Text("🎉") },
            title = { Text("目标达成") },
            text = { CelebrationText(goal = goal, latestRecord = latestRecord) },
            shape = CardStyles.shape,
        )
    }

    // 添加记录弹窗
    if (isAddDialogVisible) {
        // Whether this dialog shows depends only on the view model's showDialog flow. Confirming
        // forwards the entered data straight to addRecord.
        HomeScreenParts.AddRecordDialog(
            onDismiss = { dashboardViewModel.onDismissDialog() },
            onConfirm = dashboardViewModel::addRecord,
        )
    }

    // A BMR of null or 0.0 both hide the BMR card.
    val showBmr = bmr != null && bmr > 0

    // Box 包裹滚动的 Column，使 FAB 可以悬浮在右下角
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            // A user with no records still sees the empty-state card, provided the category is
            // enabled.
            if (HomeScreenParts.isEnabled(appContext, SettingsCategory.CURRENT_WEIGHT) && latestRecord != null) {
                // 已有记录 → 当前体重卡
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = CardStyles.shape,
                    colors = CardStyles.colors(),
                    elevation = CardDefaults.cardElevation(CardStyles.elevation),
                ) { CurrentWeightCardContent(rememberUpdatedState(latestRecord), rememberUpdatedState(weightDelta))(this) }
            } else if (HomeScreenParts.isEnabled(appContext, SettingsCategory.CURRENT_WEIGHT)) {
                // 尚无记录 → 空状态卡
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = CardStyles.shape,
                    colors = CardStyles.colors(),
                    elevation = CardDefaults.cardElevation(CardStyles.elevation),
                ) { HomeEmptyStateContent.instance(this) }
            }

            if (showBmr && HomeScreenParts.isEnabled(appContext, SettingsCategory.BMR)) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = CardStyles.shape,
                    colors = CardStyles.colors(),
                    elevation = CardDefaults.cardElevation(CardStyles.elevation),
                ) {
                    // The ?: fallback is never reached in practice, because showBmr already
                    // requires a non-null bmr.
                    CaloriesCardContent(bmr ?: 0.0, rememberUpdatedState(latestRecord))
                }
            }

            // These statistics use the full record list, not the chart's filtered range. Example:
            // 70.5, 71.0 and 72.0 give min 70.5, max 72.0 and average about 71.17 before
            // formatting.
            if (HomeScreenParts.isEnabled(appContext, SettingsCategory.STATS)) {
                // 数据统计卡片（无数据时显示 "--"）
                val min = if (records.isEmpty()) "--" else HomeScreenParts.formatWeight(records.minOf { it.weightKg })
                val max = if (records.isEmpty()) "--" else HomeScreenParts.formatWeight(records.maxOf { it.weightKg })
                val avg = if (records.isEmpty()) "--" else HomeScreenParts.formatWeight(
                    records.map { it.weightKg }.average(),
                )
                // 变化值：最后一条 - 第一条
                val change = when {
                    // A change needs at least two records. The list is newest first, so it is the
                    // first minus the last. Example: oldest 72.0, newest 70.5 gives −1.5. A
                    // zero or gain gets a "+" prefix.
                    records.size < 2 -> "--"
                    else -> {
                        // A single record gives "--" because it cannot show a change. A delta of
                        // exactly 0 prints with a "+".
                        val delta = records.first().weightKg - records.last().weightKg
                        if (delta >= 0) "+${HomeScreenParts.formatWeight(delta)}" else HomeScreenParts.formatWeight(delta)
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) is applied inside the Row, so the four cards split the width
                    // equally.
                    StatCard(label = "最低", value = min, modifier = Modifier.weight(1f))
                    StatCard(label = "最高", value = max, modifier = Modifier.weight(1f))
                    StatCard(label = "平均", value = avg, modifier = Modifier.weight(1f))
                    StatCard(label = "变化", value = change, modifier = Modifier.weight(1f))
                }
            }

            if (HomeScreenParts.isEnabled(appContext, SettingsCategory.BMI)) {
                BmiCard(bmi = bmi)
            }

            // GoalProgressCard is always handed the goal and current weight, even when null, so it
            // can render its own empty state.
            if (HomeScreenParts.isEnabled(appContext, SettingsCategory.GOAL)) {
                GoalProgressCard(
                    goal = goal,
                    currentWeight = latestRecord?.weightKg,
                    progress = goalProgress,
                )
            }

            if (HomeScreenParts.isEnabled(appContext, SettingsCategory.CHART)) {
                // 走势图表卡片
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = CardStyles.shape,
                    colors = CardStyles.colors(),
                    elevation = CardDefaults.cardElevation(CardStyles.elevation),
                ) {
                    // The chart gets the filtered list for plotting and the mutable range state,
                    // so a new selection recomposes this screen and refilters. It also gets the
                    // full list wrapped as updated state.
                    TrendCardContent(
                        filteredRecords,
                        selectedRangeState,
                        rememberUpdatedState(records),
                    ).invoke(this)
                }
            }

            // 底部留白，避免 FAB 遮挡最后一张卡片
            Spacer(modifier = Modifier.height(80.dp))
        }

        // The FAB only notifies the view model. The add dialog appears once the view model reports
        // showDialog as true.
        FloatingActionButton(
            onClick = { dashboardViewModel.onAddRecord() },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
            shape = CardStyles.fabShape,
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        ) {
            Text("+", style = MaterialTheme.typography.headlineSmall)
        }
    } // end Box
}

/**
 * 统计小卡：标签 + 数值。
 */
@Composable
fun StatCard(
    label: String,
    value: String,
    modifier: Modifier,
) {
    // The caller's modifier carries the Row weight. StatCardContent is invoked with the card's
    // ColumnScope.
    Card(
        modifier = modifier,
        shape = CardStyles.smallShape,
        colors = CardStyles.colors(),
        elevation = CardDefaults.cardElevation(CardStyles.elevation),
    ) {
        StatCardContent(label = label, value = value).invoke(this)
    }
}
