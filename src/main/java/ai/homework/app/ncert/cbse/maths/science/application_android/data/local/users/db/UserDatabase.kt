/*
 * Declares the Room database for user-side data: ten entity classes, a current schema version of
 * 215, four type converters and two DAO accessors. Room generates the concrete subclass. The
 * companion object holds a chain of migrations from version 94 to 215, and each one moves the
 * schema forward by exactly one version. When an on-device database is older than 215, Room runs
 * the matching steps in ascending order before the app sees any table. Most steps change nothing,
 * and a few add columns, create tables or rebuild a table with new column definitions.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.db

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.CollectionDao
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.UserDao
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.type_converter.AnyTypeConverter
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.type_converter.ArrayListStringTypeConverter
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.type_converter.ListStringTypeConverter
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.type_converter.TeacherSchoolTypeConverter

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room compares this version with the version stored in the database file on open. If the stored
 * version is lower, Room must find a run of migrations that reaches 215, or opening fails unless
 * the builder allows a destructive fallback. After migrating, Room checks each listed entity's
 * table against its class, so the SQL in the steps below must produce matching column names,
 * types, nullability and keys.
 */
@Database(
    entities = [
        TeacherRoomEntity::class,
        ParentRoomEntity::class,
        SchoolRoomEntity::class,
        TutorRoomEntity::class,
        MappingRoomEntity::class,
        StudentRoomEntity::class,
        SchoolRegistrationUrl::class,
        ClassroomFetchRoomEntity::class,
        GroupsFetchRoomEntity::class,
        CollectionsRoomEntity::class,
    ], version = 215
)
/**
 * These converters apply to every entity and DAO of this database. They let Room store and read
 * field types that have no SQLite column type of their own.
 */
@TypeConverters(ListStringTypeConverter::class, ArrayListStringTypeConverter::class, TeacherSchoolTypeConverter::class, AnyTypeConverter::class)
abstract class UserDatabase : RoomDatabase() {
    /**
     * The migrations are plain vals, created once when the companion object is first touched. Each
     * must keep its startVersion and endVersion adjacent, because Room chains them step by step.
     */
    companion object {
        /**
         * This is the lowest step in the chain. A database stored at a version below 94 has no
         * path forward through these objects.
         */
        val MIGRATION_94_95: Migration = object : Migration(94, 95) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_95_96: Migration = object : Migration(95, 96) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_96_97: Migration = object : Migration(96, 97) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_97_98: Migration = object : Migration(97, 98) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_98_99: Migration = object : Migration(98, 99) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_99_100: Migration = object : Migration(99, 100) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        /**
         * Adds a nullable email column to four tables. Because the column allows NULL and has no
         * default, every existing row reads NULL for it after this step.
         */
        val MIGRATION_100_101: Migration = object : Migration(100, 101) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // In an ALTER TABLE column name, SQLite reads the single-quoted text as an
                // identifier, so the column is named email, not a string value.
                database.execSQL("ALTER TABLE teacher ADD COLUMN 'email' TEXT")
                database.execSQL("ALTER TABLE parent ADD COLUMN 'email' TEXT")
                database.execSQL("ALTER TABLE school ADD COLUMN 'email' TEXT")
                database.execSQL("ALTER TABLE tutor ADD COLUMN 'email' TEXT")
            }
        }
        val MIGRATION_101_102: Migration = object : Migration(101, 102) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_102_103: Migration = object : Migration(102, 103) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_103_104: Migration = object : Migration(103, 104) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_104_105: Migration = object : Migration(104, 105) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_105_106: Migration = object : Migration(105, 106) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_106_107: Migration = object : Migration(106, 107) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_107_108: Migration = object : Migration(107, 108) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_108_109: Migration = object : Migration(108, 109) {
            // Each of the four user tables gets the same two nullable TEXT columns, one statement
            // per table and column, eight in all.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add new columns to the existing tables
                database.execSQL("ALTER TABLE teacher ADD COLUMN 'medium' TEXT")
                database.execSQL("ALTER TABLE parent ADD COLUMN 'medium' TEXT")
                database.execSQL("ALTER TABLE school ADD COLUMN 'medium' TEXT")
                database.execSQL("ALTER TABLE tutor ADD COLUMN 'medium' TEXT")

                database.execSQL("ALTER TABLE teacher ADD COLUMN 'board' TEXT")
                database.execSQL("ALTER TABLE parent ADD COLUMN 'board' TEXT")
                database.execSQL("ALTER TABLE school ADD COLUMN 'board' TEXT")
                database.execSQL("ALTER TABLE tutor ADD COLUMN 'board' TEXT")
            }
        }
        val MIGRATION_109_110: Migration = object : Migration(109, 110) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_110_111: Migration = object : Migration(110, 111) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_111_112: Migration = object : Migration(111, 112) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_112_113: Migration = object : Migration(112, 113) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_113_114: Migration = object : Migration(113, 114) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        /**
         * Adds five nullable columns to teacher only; the other user tables are not touched here.
         */
        val MIGRATION_114_115: Migration = object : Migration(114, 115) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE teacher ADD COLUMN 'designation' TEXT")
                database.execSQL("ALTER TABLE teacher ADD COLUMN 'teacherSchool' TEXT")
                database.execSQL("ALTER TABLE teacher ADD COLUMN 'schoolId' TEXT")
                database.execSQL("ALTER TABLE teacher ADD COLUMN 'showSchoolActivation' INTEGER")
                database.execSQL("ALTER TABLE teacher ADD COLUMN 'showOnBoarding' INTEGER")
            }
        }
        val MIGRATION_115_116: Migration = object : Migration(115, 116) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_116_117: Migration = object : Migration(116, 117) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Dropping first discards every teacher row stored before version 117, including
                // the columns added in earlier steps. The table is then recreated empty.
                database.execSQL("DROP TABLE teacher")

                // The new teacher table uses teacherId as its primary key. teacherEntityId,
                // teacherId, whatsAppConsent, schoolToTeacher and mappingId are NOT NULL, so any
                // later insert must supply them. The rebuilt table already holds email, medium,
                // board and the five columns from the 114 to 115 step.
                database.execSQL("CREATE TABLE IF NOT EXISTS `teacher` (`teacherEntityId` INTEGER NOT NULL, `teachingPlace` TEXT, `teachingPlaceId` TEXT, `entity` TEXT, " +
                        "`gender` TEXT, `phoneNumber` TEXT, `name` TEXT, `email` TEXT, `school_institute` TEXT, `teacherId` TEXT NOT NULL, `createDateTime` TEXT, `subjective` TEXT," +
                        " `registrationId` TEXT, `whatsAppConsent` INTEGER NOT NULL, `schoolToTeacher` INTEGER NOT NULL, `isAppReviewed` INTEGER, `medium` TEXT, `board` TEXT, " +
                        "`schoolId` TEXT, `designation` TEXT, `teacherSchool` TEXT, `showSchoolActivation` INTEGER, `showOnBoarding` INTEGER, `mappingId` INTEGER NOT NULL, PRIMARY KEY(`teacherId`))")
            }
        }

        val MIGRATION_117_118: Migration = object : Migration(117, 118) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This runs on the teacher table that the previous step created, so the column is
                // added after the rebuild.
                database.execSQL("ALTER TABLE teacher ADD COLUMN 'totalSchoolStudents' TEXT")

                // Every classrooms column is NOT NULL and classroomId is the key. An insert that
                // leaves any field null fails the constraint instead of storing a gap.
                database.execSQL("CREATE TABLE IF NOT EXISTS `classrooms` (`classroomId` TEXT NOT NULL, `className` TEXT NOT NULL, `section` TEXT NOT NULL, `subject` TEXT NOT NULL, " +
                        "`numberOfStudents` INTEGER NOT NULL, `academic_year` TEXT NOT NULL, `newSubmission` INTEGER NOT NULL, " +
                        "`teacherId` TEXT NOT NULL, `board` TEXT NOT NULL, `medium` TEXT NOT NULL, `ordinalTag` TEXT NOT NULL, `classroomCode` TEXT NOT NULL, " +
                        "`createDateTime` TEXT NOT NULL, `school` TEXT NOT NULL, `totalHomework` INTEGER NOT NULL, PRIMARY KEY(`classroomId`))")
            }
        }
        /**
         * This begins a run of steps up to 128 that only raise the stored version. Room still
         * needs each one, because it will not skip a version without a migration covering it.
         */
        val MIGRATION_118_119: Migration = object : Migration(118, 119) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_119_120: Migration = object : Migration(119, 120) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_120_121: Migration = object : Migration(120, 121) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_121_122: Migration = object : Migration(121, 122) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_122_123: Migration = object : Migration(122, 123) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_123_124: Migration = object : Migration(123, 124) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_124_125: Migration = object : Migration(124, 125) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_125_126: Migration = object : Migration(125, 126) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_126_127: Migration = object : Migration(126, 127) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_127_128: Migration = object : Migration(127, 128) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_128_129: Migration = object : Migration(128, 129) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates books keyed by bookId, with every column NOT NULL. IF NOT EXISTS leaves
                // an already existing books table as it is, so this step does not fail when the
                // table is present.
                database.execSQL("CREATE TABLE IF NOT EXISTS `books` (`board` TEXT NOT NULL, `bookId` TEXT NOT NULL, `className` TEXT NOT NULL, `createDatetime` TEXT NOT NULL, " +
                        "`edition` TEXT NOT NULL, `medium` TEXT NOT NULL, `name` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `priority` INTEGER NOT NULL, " +
                        "`questionCount` INTEGER NOT NULL, `shipped` INTEGER NOT NULL, `subject` TEXT NOT NULL, `isWorksheet` INTEGER NOT NULL, `contentCount` INTEGER NOT NULL, `contentType` TEXT NOT NULL, PRIMARY KEY(`bookId`))")
            }
        }
        val MIGRATION_129_130: Migration = object : Migration(129, 130) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_130_131: Migration = object : Migration(130, 131) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_131_132: Migration = object : Migration(131, 132) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_132_133: Migration = object : Migration(132, 133) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_133_134: Migration = object : Migration(133, 134) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_134_135: Migration = object : Migration(134, 135) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_135_136: Migration = object : Migration(135, 136) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_136_137: Migration = object : Migration(136, 137) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_137_138: Migration = object : Migration(137, 138) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_138_139: Migration = object : Migration(138, 139) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_139_140: Migration = object : Migration(139, 140) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_140_141: Migration = object : Migration(140, 141) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_141_142: Migration = object : Migration(141, 142) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_142_143: Migration = object : Migration(142, 143) {
            // Only teacher gains these two columns; tutor, parent and school stay unchanged in
            // this step.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add locationDetail (INTEGER) and locationIds (TEXT)
                database.execSQL("ALTER TABLE teacher ADD COLUMN 'locationDetail' INTEGER")
                database.execSQL("ALTER TABLE teacher ADD COLUMN 'locationIds' TEXT")
            }
        }

        val MIGRATION_143_144: Migration = object : Migration(143, 144) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_144_145: Migration = object : Migration(144, 145) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite refuses to add a NOT NULL column without a default to a table that may
                // hold rows. With DEFAULT '', a classroom stored before this step reads
                // classroomStatus as an empty string, never NULL.
                database.execSQL("ALTER TABLE classrooms ADD COLUMN 'classroomStatus' TEXT NOT NULL DEFAULT ''")
            }
        }
        val MIGRATION_145_146: Migration = object : Migration(145, 146) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_146_147: Migration = object : Migration(146, 147) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable, so teachers stored before version 147 read NULL for policyConsent.
                database.execSQL("ALTER TABLE teacher ADD COLUMN 'policyConsent' INTEGER")
            }
        }
        val MIGRATION_147_148: Migration = object : Migration(147, 148) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        val MIGRATION_148_149: Migration = object : Migration(148, 149) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_149_150: Migration = object : Migration(149, 150) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_150_151: Migration = object : Migration(150, 151) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_151_152: Migration = object : Migration(151, 152) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_152_153: Migration = object : Migration(152, 153) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_153_154: Migration = object : Migration(153, 154) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_154_155: Migration = object : Migration(154, 155) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }
        val MIGRATION_155_156: Migration = object : Migration(155, 156) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each of the four user tables gets the same nullable city and referralCount pair.
                // Existing rows read NULL for both columns.
                database.execSQL("ALTER TABLE teacher ADD COLUMN 'city' TEXT")
                database.execSQL("ALTER TABLE teacher ADD COLUMN 'referralCount' INTEGER")

                database.execSQL("ALTER TABLE tutor ADD COLUMN 'city' TEXT")
                database.execSQL("ALTER TABLE tutor ADD COLUMN 'referralCount' INTEGER")

                database.execSQL("ALTER TABLE parent ADD COLUMN 'city' TEXT")
                database.execSQL("ALTER TABLE parent ADD COLUMN 'referralCount' INTEGER")

                database.execSQL("ALTER TABLE school ADD COLUMN 'city' TEXT")
                database.execSQL("ALTER TABLE school ADD COLUMN 'referralCount' INTEGER")

            }
        }

        val MIGRATION_156_157: Migration = object : Migration(156, 157) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        val MIGRATION_157_158: Migration = object : Migration(157, 158) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        val MIGRATION_158_159: Migration = object : Migration(158, 159) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        val MIGRATION_159_160: Migration = object : Migration(159, 160) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        val MIGRATION_160_161: Migration = object : Migration(160, 161) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        val MIGRATION_161_162: Migration = object : Migration(161, 162) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // These three ALTERs add the columns to the old student table. That table is
                // dropped a few statements later, and the copy step below never reads these
                // columns, so they have no lasting effect.
                database.execSQL("ALTER TABLE student ADD COLUMN `classAndSection` TEXT")
                database.execSQL("ALTER TABLE student ADD COLUMN `className` TEXT")
                database.execSQL("ALTER TABLE student ADD COLUMN `section` TEXT")
                // Building a new table is how this step sets exact column definitions, since
                // SQLite's ALTER TABLE cannot change nullability or keys of existing columns. Here
                // studentEntityId is a nullable INTEGER and studentId is the NOT NULL primary key.
                database.execSQL(
                    "CREATE TABLE `student_copy` (" +
                            "`studentEntityId` INTEGER, " +
                            "`name` TEXT, " +
                            "`email` TEXT, " +
                            "`gender` TEXT, " +
                            "`phoneNumber` TEXT, " +
                            "`studentId` TEXT NOT NULL, " +
                            "`parentPhoneNumber` TEXT, " +
                            "`createDateTime` TEXT, " +
                            "`whatsAppConsent` INTEGER NOT NULL, " +
                            "`streak` INTEGER, " +
                            "`points` INTEGER, " +
                            "`badges` INTEGER, " +
                            "`isTeacherApp` INTEGER, " +
                            "`isDummyApp` INTEGER," +
                            "`classAndSection` TEXT, " +
                            "`className`  TEXT, " +
                            "`section` TEXT, " +
                            "`mappingId` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`studentId`))"
                )
                // The column list leaves out classAndSection, className and section, so every
                // copied row gets NULL in those three columns. OR REPLACE means that if two old
                // rows share a studentId, the one inserted later overwrites the earlier one
                // instead of aborting the migration on the primary key. For example, two rows with
                // studentId s1 end as a single row.
                database.execSQL("INSERT OR REPLACE INTO student_copy (studentEntityId, name, email, gender, phoneNumber, studentId, parentPhoneNumber, createDateTime, whatsAppConsent, streak, points, badges, isTeacherApp, isDummyApp, mappingId) " +
                        "SELECT studentEntityId, name, email, gender, phoneNumber, studentId, parentPhoneNumber, createDateTime, whatsAppConsent, streak, points,  badges, isTeacherApp, isDummyApp, mappingId " +
                        "FROM student")

                // The drop must come after the copy, or the student data would be gone before it
                // is read. The rename must come last, so the new table takes the name the entity
                // expects.
                database.execSQL("DROP TABLE student")
                database.execSQL("ALTER TABLE student_copy RENAME TO student")
            }
        }

        val MIGRATION_162_163: Migration = object : Migration(162, 163) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        val MIGRATION_163_164: Migration = object : Migration(163, 164) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        val MIGRATION_164_165: Migration = object : Migration(164, 165) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        val MIGRATION_165_166: Migration = object : Migration(165, 166) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        /**
         * From this step on, the helper at the bottom of the companion builds the no-op steps. It
         * behaves the same as the hand-written empty objects above.
         */
        val MIGRATION_166_167: Migration = emptyMigration(166, 167)

        val MIGRATION_167_168: Migration = object : Migration(167, 168) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`parentId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, " +
                        "`cover` TEXT, `other` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`id` INTEGER NOT NULL, `title` TEXT, " +
                        "`description` TEXT, `cover` TEXT NOT NULL, `chapter` TEXT NOT NULL, `topic` TEXT NOT NULL, `status` TEXT NOT NULL, `attempts` INTEGER NOT NULL, `type` TEXT NOT NULL, " +
                        "`duration` INTEGER NOT NULL, `format` TEXT, `other` TEXT NOT NULL, `className` TEXT, PRIMARY KEY(`id`))")
            }
        }

        /**
         * This starts a long run of no-op steps. If a release changes an entity's schema, that
         * version's step needs real SQL here instead of emptyMigration, or Room's schema check
         * fails on open.
         */
        val MIGRATION_168_169: Migration = emptyMigration(168, 169)

        val MIGRATION_169_170: Migration = emptyMigration(169, 170)

        val MIGRATION_170_171: Migration = emptyMigration(170, 171)

        val MIGRATION_171_172: Migration = emptyMigration(171, 172)

        val MIGRATION_172_173: Migration = emptyMigration(172, 173)

        val MIGRATION_173_174: Migration = emptyMigration(173, 174)

        val MIGRATION_174_175: Migration = emptyMigration(174, 175)

        val MIGRATION_175_176: Migration = emptyMigration(175, 176)

        val MIGRATION_176_177: Migration = emptyMigration(176, 177)

        val MIGRATION_177_178: Migration = emptyMigration(177, 178)

        val MIGRATION_178_179: Migration = emptyMigration(178, 179)

        val MIGRATION_179_180: Migration = emptyMigration(179, 180)

        val MIGRATION_180_181: Migration = emptyMigration(180, 181)

        val MIGRATION_181_182: Migration = emptyMigration(181, 182)

        val MIGRATION_182_183: Migration = emptyMigration(182, 183)

        val MIGRATION_183_184: Migration = emptyMigration(183, 184)

        val MIGRATION_184_185: Migration = emptyMigration(184, 185)

        val MIGRATION_185_186: Migration = emptyMigration(185, 186)

        val MIGRATION_186_187: Migration = emptyMigration(186, 187)

        val MIGRATION_187_188: Migration = emptyMigration(187, 188)

        val MIGRATION_188_189: Migration = emptyMigration(188, 189)

        val MIGRATION_189_190: Migration = emptyMigration(189, 190)

        val MIGRATION_190_191: Migration = emptyMigration(190, 191)

        val MIGRATION_191_192: Migration = emptyMigration(191, 192)

        val MIGRATION_192_193: Migration = emptyMigration(192, 193)

        val MIGRATION_193_194: Migration = emptyMigration(193, 194)

        val MIGRATION_194_195: Migration = emptyMigration(194, 195)

        val MIGRATION_195_196: Migration = emptyMigration(195, 196)

        val MIGRATION_196_197: Migration = emptyMigration(196, 197)

        val MIGRATION_197_198: Migration = emptyMigration(197, 198)

        val MIGRATION_198_199: Migration = emptyMigration(198, 199)

        val MIGRATION_199_200: Migration = emptyMigration(199, 200)

        val MIGRATION_200_201: Migration = emptyMigration(200, 201)

        val MIGRATION_201_202: Migration = emptyMigration(201, 202)

        val MIGRATION_202_203: Migration = emptyMigration(202, 203)

        val MIGRATION_203_204: Migration = emptyMigration(203, 204)

        val MIGRATION_204_205: Migration = emptyMigration(204, 205)

        val MIGRATION_205_206: Migration = emptyMigration(205, 206)

        val MIGRATION_206_207: Migration = emptyMigration(206, 207)

        val MIGRATION_207_208: Migration = emptyMigration(207, 208)

        val MIGRATION_208_209: Migration = emptyMigration(208, 209)

        val MIGRATION_209_210: Migration = emptyMigration(209, 210)

        val MIGRATION_210_211: Migration = emptyMigration(210, 211)

        val MIGRATION_211_212: Migration = emptyMigration(211, 212)

        val MIGRATION_212_213: Migration = emptyMigration(212, 213)

        val MIGRATION_213_214: Migration = emptyMigration(213, 214)

        val MIGRATION_214_215: Migration = emptyMigration(214, 215)

        /**
         * Returns a Migration for one version step whose migrate does nothing. It is private, so
         * callers only see the vals built from it.
         */
        private fun emptyMigration(startVersion: Int, endVersion: Int) = object : Migration(startVersion, endVersion) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes; only the version number moves up
            }
        }
    }

    // -------------------- USER TABLE ----------------------
    abstract fun userDao(): UserDao
    // ...................... USER TABLE ......................

    abstract fun collectionDao(): CollectionDao
}
