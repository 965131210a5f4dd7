/*
 * Holds the optional personal data a profile carries: names with their kana readings, gender,
 * birth date and time, birth prefecture, blood type and relation details, all mutable and starting
 * null.
 */
package jp.quatenex.linefortune.android.model.remote.my

import java.io.Serializable
import jp.quatenex.linefortune.android.model.remote.common.Gender
import model.BaseModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Implementing Serializable means every field type, including Gender and the threetenbp dates,
 * must itself be serializable for an instance to be written out.
 */
abstract class AbstractProfile : BaseModel(), Serializable {
    var lastName: String? = null
    var firstName: String? = null
    var lastNameKana: String? = null
    var firstNameKana: String? = null
    var gender: Gender? = null
    var birthDay: LocalDate? = null
    var birthTime: LocalTime? = null
    var birthPrefecture: String? = null
    var blood: BloodType? = null
    var relation: String? = null
    var relationTime: ProfileRelationStartTime? = null
}
