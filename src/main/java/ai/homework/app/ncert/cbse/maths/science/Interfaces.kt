/*
 * Declares Interfaces, an interface with no members.
 */
package ai.homework.app.ncert.cbse.maths.science

interface Interfaces {

}
