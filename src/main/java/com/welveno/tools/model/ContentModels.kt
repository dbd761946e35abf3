package com.welveno.tools.model

// Rows of the tools module's list adapters, as their callers hand them in.
class UpcomingFestivals(val month: String, val dayOfMonth: String, val festival: String, val data: String, val differDay: Int)
/**
 * list holds Any, so each adapter casts its own rows.
 */
class TodayInHistoryData(val dayMonth: String, val list: List<Any>)
class FormulaPhysicsBean(val name: String, val formula: String, val notes: String)
class FormulaMathsBean(val name: String, val notes: String, val formulaList: MutableList<String>)
class RateModel(val str1: String, val str2: String, val str3: String)
class ScanningInternetModel(val icon: Int, val name: String, val tip: String, val ip: String, val devicesType: String)
/**
 * isSelect is var so the list can mark the chosen term in place.
 */
class SolarTermModel(val solarTerm: String, val date: String, var isSelect: Boolean = false)
/**
 * The year's rows sit in a mutable list that callers may edit.
 */
class PublicVacationModel(val year: String, val list: MutableList<PublicVacationChildModel>)
class PublicVacationChildModel(val month: String, val day: String, val name: String, val lunar: String, val aFewDay: String)
class TraditionColorBean(val color: String, val name: String)

/** The holidays of a year by day ("yyyy-MM-dd" to the holiday's name), as the calendar store keeps them. */
class YearByHoliday(val days: Map<String, String>)
