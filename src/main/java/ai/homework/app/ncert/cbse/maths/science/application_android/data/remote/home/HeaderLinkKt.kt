/*
 * Maps a remote HeaderLink onto the local ExploreSectionTabChildHeaderLink, passing title and
 * ctaAction by position.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.home

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ExploreSectionTabChildHeaderLink

fun HeaderLink.toHeaderLink()=ExploreSectionTabChildHeaderLink(title,ctaAction)
