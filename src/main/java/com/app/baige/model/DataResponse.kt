/*
 * Groups every section of one combined response into one immutable value, some as single objects,
 * others as lists.
 */
package com.app.baige.model

/**
 * No field is nullable or defaulted, so each section must be supplied when it is built.
 */
data class DataResponse(
    val fix: FixModel,
    val launch: LaunchModel,
    val downtype: DownTypeModel,
    val recommend:List<RecommendModel>,
    val shop: ShopModel,
    val notice: NoticeModel,
    val info: InfoModel,
    val lanzou: LanZouModel,
    val visible: VisibleModel,
    val banner: BannerModel,
    val coipd: CoipdModel,
    val welfare: List<WelfareModel>,
    val adDialog: List<AdDialogModel>,
    val topapp: List<AppModel>,
    val cpaapp: List<CpaAppModel>,
    val categories: List<CategoryModel>,
    val update: UpdateModel,
    val settings: List<SettingsModel>
)
