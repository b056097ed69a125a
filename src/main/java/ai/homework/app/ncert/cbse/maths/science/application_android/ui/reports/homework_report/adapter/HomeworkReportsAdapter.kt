/*
 * Feeds Student records into report rows: the ListAdapter diffs each submitted list with the
 * passed callback, and every row inflates item_homework_report and hands binding to
 * HomeworkReportViewHolder.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.homework_report.adapter

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.Student
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class HomeworkReportsAdapter(
    callback: DiffUtil.ItemCallback<Student>,
    private val context: Context,
    private val homeworkType: String
) :
    ListAdapter<Student, HomeworkReportViewHolder>(
        callback
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeworkReportViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_homework_report, parent, false)
        // Every holder gets the same homeworkType, so all rows in one adapter render for a single
        // homework type.
        return HomeworkReportViewHolder(view, context, homeworkType = homeworkType)
    }

    override fun onBindViewHolder(holder: HomeworkReportViewHolder, position: Int) {
        // getItem reads from the list last given to submitList.
        val data = getItem(position)
        holder.bind(data)
    }
}
