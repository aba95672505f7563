/*
 * Defines six switchable settings sections. Each has a lowercase string id, a display title, a
 * description, and whether it starts enabled. The first three default to on and the last three to
 * off.
 */
package app.ui.screens;

public enum SettingsCategory {
    CURRENT_WEIGHT("current_weight", "当前体重", "大号显示最新体重数值", true),
    CHART("chart", "趋势图", "体重变化折线图", true),
    GOAL("goal", "目标进度", "距目标体重还有多少", true),
    BMR("bmr", "基础代谢", "Mifflin-St Jeor 公式估算每日消耗", false),
    STATS("stats", "统计概览", "最低、最高、平均、总变化", false),
    BMI("bmi", "BMI 指数", "体重指数与健康范围评估", false);

    /**
     * Built once in the static block from values(). This gives callers a fixed list in declaration
     * order without copying the array on every call, as values() does.
     */
    private static final kotlin.enums.EnumEntries entries;
    /**
     * This is true only for CURRENT_WEIGHT, CHART and GOAL.
     */
    private final boolean defaultEnabled;
    private final String description;
    private final String id;
    private final String title;

    static {
        SettingsCategory[] values = values();
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
    }

    SettingsCategory(String id, String title, String description, boolean defaultEnabled) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.defaultEnabled = defaultEnabled;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    public final boolean getDefaultEnabled() {
        return this.defaultEnabled;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }
}
