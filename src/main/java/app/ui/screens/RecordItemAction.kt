package app.ui.screens

/** 历史列表中删除一条记录的点击动作。 */
internal typealias RecordItemAction = SaveRecordAction
