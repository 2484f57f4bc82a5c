/*
 * Accepts an item only when the given set contains it. The set is kept by reference, so later
 * changes to it change what passes.
 */
package app.graph.view;

import app.graph.filter.ObjectFilter;

import java.util.Set;

class SetMembershipFilter implements ObjectFilter
{
    private final Set members;
    private final ObjectSetHolder holder;

    SetMembershipFilter(ObjectSetHolder holder, Set set)
    {
        this.holder = holder;
        this.members = set;
    }

    public boolean accept(Object item)
    {
        return members.contains(item);
    }
}
