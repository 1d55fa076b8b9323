package fuego.papi.utils;

import fuego.papi.BatchOperationException;
import fuego.papi.Comparison;
import fuego.papi.EditableInstancesView;
import fuego.papi.Filter;
import fuego.papi.InstanceInfo;
import fuego.papi.InstancesView;
import fuego.papi.OperationException;
import fuego.papi.Ordering;
import fuego.papi.ParticipantScope;
import fuego.papi.ProcessService;
import fuego.papi.ProcessServiceSession;
import fuego.papi.SearchScope;
import fuego.papi.StatusScope;
import fuego.papi.VarDefinition;
import fuego.papi.View;
import fuego.papi.ViewType;
import fuego.papi.collections.InstanceInfoList;
import fuego.papi.collections.ProcessIdSet;
import fuego.papi.exception.InstanceNotAvailableException;
import fuego.papi.exception.InstancesException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;

/**
 * Static proxy class for compatibility between PAPI implementations.
 * This class will load an instance of a class that implements
 * ProcessInstanceQuery.Implementation.
 * The default implementation is the PapiImplementation class.
 */
public class ProcessInstanceQuery implements BackwardsCompatibilitySupport<ProcessInstanceQuery.Implementation> {
    /**
     * This is the single shared proxy. It holds no per-session state, because each call picks its
     * implementation from the session it is given.
     */
    private static ProcessInstanceQuery instance = new ProcessInstanceQuery();
    /**
     * Retrieve an instance of a business process instance.
     * @param session The session performing the operation.
     * @param instanceId The ID of the business process instance to
     * retrieve.
     * @return A fully populated ProcessInstance object.
     * @throws OperationException
     */
    public static ProcessInstance processGetInstance(@NotNull ProcessServiceSession session, @NotNull String instanceId) throws OperationException {
        // The implementation is resolved from the session on every call. Sessions of different
        // kinds can therefore share these static methods.
        final Implementation impl = getInstance().getImplementation(session);
        return impl.processGetInstance(session, instanceId);
    }
    /**
     * Retrieve a collection of instance of a business process instance.
     * @param session The session performing the operation.
     * @param processes A collection of Process that contains the instances to query.
     * @param filter A filter object for filtering the instances to return.
     * @return A collection of ProcessInstances.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static Collection<ProcessInstance> processesGetInstancesByFilter(@NotNull ProcessServiceSession session, @NotNull ProcessIdSet processes, @NotNull Filter filter) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.processesGetInstancesByFilter(session, processes, filter);
    }
    /**
     * Retrieve a range of instances for a set of process specified by a
     * collection of ProcessReference objects using the specified filter in
     * the search of process instances.
     * @param session The session performing the operation.
     * @param processes A collection of Process that contains the instances to query.
     * @param filter A filter object for filtering the instances to return.
     * @param startRow The first row of the result set to be returned (must
     * be greater than zero or equal to zero).
     * @param endRow The last row of the result set to be returned (must be
     * greater than the specified start row).
     * @return A collection of ProcessInstances.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static Collection<ProcessInstance> processesGetInstancesByFilter(@NotNull ProcessServiceSession session, @NotNull ProcessIdSet processes, @NotNull Filter filter, int startRow, int endRow) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.processesGetInstancesByFilter(session, processes, filter, startRow, endRow);
    }
    /**
     * Counts the total number of instances of a business process instance.
     * @param session The session performing the operation.
     * @param processes A collection of ProcessReference that contains the instances to query.
     * @param filter A filter object for filtering the instances to return.
     * @return The total number of instances found for the specified business process instance.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static int processesCountInstancesByFilter(@NotNull ProcessServiceSession session, @NotNull ProcessIdSet processes, @NotNull Filter filter) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.processesCountInstancesByFilter(session, processes, filter);
    }
    /**
     * Retrieves the data associated with the specified Business Process Instance/Activity instances by using the filter criteria in the search of process instances.
     * @param session The session performing the operation.
     * @param processes A collection of ProcessReference that contains the instances to query.
     * @param filter A filter object for filtering the instances to return.
     * @param startRow The first row of the result set to be returned (must be greater than zero or equal to zero).
     * @param endRow  The last row of the result set to be returned (must be greater than the specified start row).
     * @return The requested range of instance threads.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static InstanceInfoList processesGetInstanceThreadsByFilter(@NotNull ProcessServiceSession session, @NotNull ProcessIdSet processes, @NotNull Filter filter, int startRow, int endRow) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.processesGetInstancesThreadsByFilter(session, processes, filter, startRow, endRow);
    }
    /**
     * Counts the total number of instances of a business process instance by using the filter criteria in the search of process instances.
     * @param session  The session performing the operation.
     * @param processes  A collection of ProcessReference that contains the instances to query.
     * @param filter A filter object for filtering the instances to return.
     * @return The total number of instances found for the specified business process instance.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static int processesCountInstanceThreadsByFilter(@NotNull ProcessServiceSession session, @NotNull ProcessIdSet processes, @NotNull Filter filter) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.processesCountInstancesThreadsByFilter(session, processes, filter);
    }
    /**
     * Retrieve a collection of instances for a business process instance
     * in the specified view.
     * @param session The session performing the operation.
     * @param viewId An ID of the View that contains the instances
     * information to retrieve.
     * @return A collection of ProcessInstances.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static Collection<ProcessInstance> viewGetInstances(@NotNull ProcessServiceSession session, @NotNull String viewId) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.viewGetInstances(session, viewId);
    }
    /**
     * Retrieve a collection of instances for a business process instance in the specified view.
     * @param session The session performing the operation
     * @param viewId An ID of the View that contains the instances information to retrieve
     * @param sortVariable An ID of the ordering variable
     * @param ascending True for ascending order, false for descending order
     * @return A collection of ProcessInstances
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static Collection<ProcessInstance> viewGetInstances(@NotNull ProcessServiceSession session, @NotNull String viewId, @NotNull String sortVariable, boolean ascending) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.viewGetInstances(session, viewId, sortVariable, ascending);
    }
    /**
     * Retrieve a collection of instances for a business process instance in the specified view.
     * @param session The session performing the operation.
     * @param viewId An ID of the View that contains the instances information to retrieve.
     * @param startRow The first row of the result set to be returned (must be greater than zero or equal to zero).
     * @param endRow The last row of the result set to be returned (must be greater than the specified start row).
     * @return A collection of ProcessInstances.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static Collection<ProcessInstance> viewGetInstances(@NotNull ProcessServiceSession session, @NotNull String viewId, int startRow, int endRow) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.viewGetInstances(session, viewId, startRow, endRow);
    }
    /**
     * Retrieve a collection of instances for a business process instance in the specified view.
     * @param session The session performing the operation
     * @param viewId An ID of the View that contains the instances information to retrieve.
     * @param sortVariable An ID of the ordering variable
     * @param ascending True for ascending order, false for descending order
     * @param startRow The first row of the result set to be returned (must be greater than zero or equal to zero).
     * @param endRow The last row of the result set to be returned (must be greater than the specified start row).
     * @return A collection of ProcessInstances
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static Collection<ProcessInstance> viewGetInstances(@NotNull ProcessServiceSession session, @NotNull String viewId, @NotNull String sortVariable, boolean ascending, int startRow, int endRow) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.viewGetInstances(session, viewId, sortVariable, ascending, startRow, endRow);
    }
    /**
     * Counts the total number of instances of a business process in the specified view.
     * @param session  The session performing the operation.
     * @param viewId An ID of the View that contains the instances to be counted.
     * @return The total number of instances found for the specified business process instance.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static int viewCountInstances(@NotNull ProcessServiceSession session, @NotNull String viewId) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.viewCountInstances(session, viewId);
    }
    /**
     * Retrieves the data associated with the specified Business Process Instance/Activity instances in the specified View.
     * @param session The session performing the operation.
     * @param viewId The ID of the View used to search for the process instance.
     * @param startRow The first row of the result set to be returned (must be greater than zero or equal to zero).
     * @param endRow The last row of the result set to be returned (must be greater than the specified start row).
     *@return  The requested range of instance threads.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static InstanceInfoList viewGetInstancesThreads(@NotNull ProcessServiceSession session, @NotNull String viewId, int startRow, int endRow) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.viewGetInstancesThreads(session, viewId, startRow, endRow);
    }
    /**
     * Retrieves the data associated with the specified Business Process Instance/Activity instances in the specified View.
     * @param session The session performing the operation.
     * @param viewId The ID of the View used to search for the process instance.
     * @param sortVariable An ID of the ordering variable.
     *@param ascending True: Sort the results ascendingly, False: Sort the results descendingly.
     * @param startRow The first row of the result set to be returned (must be greater than zero or equal to zero).
     * @param endRow The last row of the result set to be returned (must be greater than the specified start row).
     *@return  The requested range of instance threads.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static InstanceInfoList viewGetInstancesThreads(@NotNull ProcessServiceSession session, @NotNull String viewId, @NotNull String sortVariable, boolean ascending, int startRow, int endRow) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.viewGetInstancesThreads(session, viewId, sortVariable, ascending, startRow, endRow);
    }

    /**
     * Counts the total number of business process instances in the specified view.
     * @param session  The session performing the operation
     * @param viewId The ID of the View used to search for the process instance
     * @return The total number of instances found for the specified business process instance
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static int viewCountInstanceThreads(@NotNull ProcessServiceSession session, @NotNull String viewId) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.viewCountInstancesThreads(session, viewId);
    }
    /**
     * Retrieve a collection of instances for a business process instance in
     * the specified view.
     * @param session The session performing the operation.
     * @param view The View that contains the instances information to
     * retrieve.
     * @return A collection of ProcessInstances.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static Collection<ProcessInstance> viewGetInstances(@NotNull ProcessServiceSession session, @NotNull InstancesView view) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.viewGetInstances(session, view);
    }
    /**
     * Retrieve a collection of instances for a business process instance in
     * the specified view.
     * @param session The session performing the operation.
     * @param view The View that contains the instances information to
     * retrieve.
     * @param startRow The first row of the result set to be returned (must
     * be greater than zero or equal to zero).
     * @param endRow The last row of the result set to be returned (must be
     * greater than the specified start row).
     * @return A collection of ProcessInstances.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static Collection<ProcessInstance> viewGetInstances(@NotNull ProcessServiceSession session, @NotNull InstancesView view, int startRow, int endRow) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.viewGetInstances(session, view, startRow, endRow);
    }
    /**
     * Counts the total number of instances of a business process in the
     * specified view.
     * @param session The session performing the operation.
     * @param view The View that contains the instances to be counted.
     * @return The total number of instances found for the specified
     * business process instance.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static int viewCountInstances(@NotNull ProcessServiceSession session, @NotNull InstancesView view) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.viewCountInstances(session, view);
    }
    /**
     * Retrieves the data associated with the specified Business Process
     * Instance/Activity instances in the specified View.
     * @param session The session performing the operation.
     * @param view The View used to search for the process instance.
     * @param startRow The first row of the result set to be returned (must
     * be greater than zero or equal to zero).
     * @param endRow The last row of the result set to be returned (must be
     * greater than the specified start row).
     * @return The requested range of instance threads.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static InstanceInfoList viewGetInstanceThreads(@NotNull ProcessServiceSession session, @NotNull InstancesView view, int startRow, int endRow) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.viewGetInstancesThreads(session, view, startRow, endRow);
    }
    /**
     * Counts the total number of business process instances in the specified
     * view.
     * @param session The session performing the operation.
     * @param view The View used to search for the process instance.
     * @return The total number of instances found for the specified
     * business process instance.
     * @throws OperationException
     * @throws fuego.papi.BatchOperationException
     */
    public static int viewCountInstanceThreads(@NotNull ProcessServiceSession session, @NotNull InstancesView view) throws OperationException, BatchOperationException {
        final Implementation impl = getInstance().getImplementation(session);
        return impl.viewCountInstancesThreads(session, view);
    }

    @Override
    public Implementation getImplementation(@NotNull ProcessServiceSession session)
            throws OperationException {
        return BackwardsCompatibilitySupport.Utils.loadImplementation(this, session);
    }

    @Override
    public String getImplementationClassName(@NotNull ProcessServiceSession session) {
        // The exact runtime class name is compared. Only sessions of that adapter class get the
        // alternate implementation; subclasses and all other sessions get the default.
        if (session.getClass().getName().equals("oracle.bpm.papi.ora.ProcessServiceSessionAdapter")) {
            return IMPLEMENTATION_11G;
        }else{
            return "fuego.papi.utils.ProcessInstanceQuery.PapiImplementation";
        }
    }

    private static ProcessInstanceQuery getInstance() {
        return instance;
    }

    /**
     * This is the class name returned for sessions of the adapter class checked in
     * getImplementationClassName.
     */
    private static final String IMPLEMENTATION_11G = "oracle.bpm.papi.ora.util.ProcessInstanceQuery11G";
    /**
     * An interface listing the methods contained in the process instance
     * query API.
     */
    public static interface Implementation {

        /**
         * Retrieve an instance of a business process instance.
         * @param session The session performing the operation.
         * @param instanceId The ID of the business process instance to retrieve.
         * @return A fully populated ProcessInstance object.
         * @throws OperationException
         */
        public ProcessInstance
                processGetInstance(ProcessServiceSession session,
                                   String instanceId) throws OperationException;

        /**
         * Retrieve a collection of instance of a business process instance.
         * @param session The session performing the operation.
         * @param processes A collection of Process that contains the instances to query.
         * @param filter A filter object for filtering the instances to return.
         * @return A collection of ProcessInstances.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public Collection<ProcessInstance>
                processesGetInstancesByFilter(ProcessServiceSession session,
                                              ProcessIdSet processes,
                                              Filter filter) throws OperationException,
                                                                                                 BatchOperationException;

        /**
         * Retrieve a range of instances for a set of process specified by a
         * collection of ProcessReference objects using the specified filter in
         * the search of process instances.
         * @param session The session performing the operation.
         * @param processes A collection of Process that contains the instances to query.
         * @param filter A filter object for filtering the instances to return.
         * @param startRow The first row of the result set to be returned (must
         * be greater than zero or equal to zero).
         * @param endRow The last row of the result set to be returned (must be
         * greater than the specified start row).
         * @return A collection of ProcessInstances.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public Collection<ProcessInstance>
                processesGetInstancesByFilter(ProcessServiceSession session,
                                              ProcessIdSet processes,
                                              Filter filter,
                                              int startRow,
                                              int endRow) throws OperationException,
                                                                                                 BatchOperationException;


        /**
         * Counts the total number of instances of a business process instance.
         * @param session The session performing the operation.
         * @param processes A collection of ProcessReference that contains the instances to query.
         * @param filter A filter object for filtering the instances to return.
         * @return The total number of instances found for the specified business process instance.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public int
                processesCountInstancesByFilter(ProcessServiceSession session,
                                                ProcessIdSet processes,
                                                Filter filter) throws OperationException,
                                                                                                   BatchOperationException;





        /**
         * Retrieves the data associated with the specified Business Process Instance/Activity instances by using the filter criteria in the search of process instances.
         * @param session The session performing the operation.
         * @param processes A collection of ProcessReference that contains the instances to query.
         * @param filter A filter object for filtering the instances to return.
         * @param startRow The first row of the result set to be returned (must be greater than zero or equal to zero).
         * @param endRow  The last row of the result set to be returned (must be greater than the specified start row).
         * @return The requested range of instance threads.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public InstanceInfoList processesGetInstancesThreadsByFilter(ProcessServiceSession session,
                                              ProcessIdSet processes,
                                              Filter filter,
                                              int startRow,
                                              int endRow) throws OperationException,
                                                                                                 BatchOperationException;

        /**
         * Counts the total number of instances of a business process instance by using the filter criteria in the search of process instances.
         * @param session  The session performing the operation.
         * @param processes  A collection of ProcessReference that contains the instances to query.
         * @param filter A filter object for filtering the instances to return.
         * @return The total number of instances found for the specified business process instance.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public int processesCountInstancesThreadsByFilter(ProcessServiceSession session,
                                                ProcessIdSet processes,
                                                Filter filter) throws OperationException,
                                                                                                   BatchOperationException;



        /**
         * Retrieve a collection of instances for a business process instance
         * in the specified view.
         * @param session The session performing the operation.
         * @param viewId An ID of the View that contains the instances
         * information to retrieve.
         * @return A collection of ProcessInstances.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public Collection<ProcessInstance>
                viewGetInstances(ProcessServiceSession session,
                                 String viewId) throws OperationException,
                                                                   BatchOperationException;

        /**
         * Retrieve a collection of instances for a business process instance in the specified view.
         * @param session The session performing the operation.
         * @param viewId An ID of the View that contains the instances information to retrieve.
         * @param startRow The first row of the result set to be returned (must be greater than zero or equal to zero).
         * @param endRow The last row of the result set to be returned (must be greater than the specified start row).
         * @return A collection of ProcessInstances.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public Collection<ProcessInstance>
                viewGetInstances(ProcessServiceSession session,
                                 String viewId,
                                 int startRow,
                                 int endRow) throws OperationException,
                                                                   BatchOperationException;

        /**
         * Retrieve a collection of instances for a business process instance in the specified view.
         * @param session The session performing the operation
         * @param viewId An ID of the View that contains the instances information to retrieve.
         * @param sortVariable An ID of the ordering variable
         * @param ascending True for ascending order, false for descending order
         * @return A collection of ProcessInstances
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public Collection<ProcessInstance> viewGetInstances(ProcessServiceSession session,
                                        String viewId, String sortVariable, boolean ascending)
                throws OperationException, BatchOperationException;

        /**
         * Retrieve a collection of instances for a business process instance in the specified view.
         * @param session The session performing the operation
         * @param viewId An ID of the View that contains the instances information to retrieve.
         * @param sortVariable An ID of the ordering variable
         * @param ascending True for ascending order, false for descending order
         * @param startRow The first row of the result set to be returned (must be greater than zero or equal to zero).
         * @param endRow The last row of the result set to be returned (must be greater than the specified start row).
         * @return A collection of ProcessInstances
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
          public Collection<ProcessInstance> viewGetInstances(ProcessServiceSession session,
                                        String viewId, String sortVariable, boolean ascending, int startRow, int endRow)
                throws OperationException, BatchOperationException;

         /**
         * Counts the total number of instances of a business process in the specified view.
         * @param session  The session performing the operation.
         * @param viewId An ID of the View that contains the instances to be counted.
         * @return The total number of instances found for the specified business process instance.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public int
            viewCountInstances(ProcessServiceSession session,
                                 String viewId) throws OperationException,
                                                                   BatchOperationException;

         /**
         * Retrieves the data associated with the specified Business Process Instance/Activity instances in the specified View.
         * @param session The session performing the operation.
         * @param viewId The ID of the View used to search for the process instance.
         * @param startRow The first row of the result set to be returned (must be greater than zero or equal to zero).
         * @param endRow The last row of the result set to be returned (must be greater than the specified start row).
         *@return  The requested range of instance threads.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public InstanceInfoList
               viewGetInstancesThreads(ProcessServiceSession session,
                                 String viewId, int startRow, int endRow) throws OperationException,
                                                                   BatchOperationException;

        /**
         * Retrieves the data associated with the specified Business Process Instance/Activity instances in the specified View.
         * @param session The session performing the operation.
         * @param viewId The ID of the View used to search for the process instance.
         * @param sortVariable An ID of the ordering variable.
         *@param ascending True: Sort the results ascendingly, False: Sort the results descendingly.
         * @param startRow The first row of the result set to be returned (must be greater than zero or equal to zero).
         * @param endRow The last row of the result set to be returned (must be greater than the specified start row).
         *@return  The requested range of instance threads.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public InstanceInfoList
               viewGetInstancesThreads(ProcessServiceSession session,
                                 String viewId,String sortVariable, boolean ascending,  int startRow, int endRow) throws OperationException,
                                                                   BatchOperationException;

         /**
         * Counts the total number of business process instances in the specified view.
         * @param session  The session performing the operation
         * @param viewId The ID of the View used to search for the process instance
         * @return The total number of instances found for the specified business process instance
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public int
            viewCountInstancesThreads(ProcessServiceSession session,
                                 String viewId) throws OperationException,
                                                                   BatchOperationException;



        /**
         * Retrieve a collection of instances for a business process instance in
         * the specified view.
         * @param session The session performing the operation.
         * @param view The View that contains the instances information to
         * retrieve.
         * @return A collection of ProcessInstances.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public Collection<ProcessInstance>
                viewGetInstances(ProcessServiceSession session,
                                 InstancesView view) throws OperationException            ,
                                                                   BatchOperationException;
        /**
         * Retrieve a collection of instances for a business process instance in
         * the specified view.
         * @param session The session performing the operation.
         * @param view The View that contains the instances information to
         * retrieve.
         * @param startRow The first row of the result set to be returned (must
         * be greater than zero or equal to zero).
         * @param endRow The last row of the result set to be returned (must be
         * greater than the specified start row).
         * @return A collection of ProcessInstances.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public Collection<ProcessInstance>
                viewGetInstances(ProcessServiceSession session,
                                 InstancesView view,
                                 int startRow,
                                 int endRow) throws OperationException,
                                                                   BatchOperationException;
        /**
         * Counts the total number of instances of a business process in the
         * specified view.
         * @param session The session performing the operation.
         * @param view The View that contains the instances to be counted.
         * @return The total number of instances found for the specified
         * business process instance.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public int
            viewCountInstances(ProcessServiceSession session,
                                 InstancesView view) throws OperationException,
                                                                   BatchOperationException;
        /**
         * Retrieves the data associated with the specified Business Process
         * Instance/Activity instances in the specified View.
         * @param session The session performing the operation.
         * @param view The View used to search for the process instance.
         * @param startRow The first row of the result set to be returned (must
         * be greater than zero or equal to zero).
         * @param endRow The last row of the result set to be returned (must be
         * greater than the specified start row).
         * @return The requested range of instance threads.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public InstanceInfoList
               viewGetInstancesThreads(ProcessServiceSession session,
                                 InstancesView view,
                                 int startRow, 
                                 int endRow) throws OperationException,
                                                                   BatchOperationException;

        /**
         * Counts the total number of business process instances in the
         * specified view.
         * @param session The session performing the operation.
         * @param view The View used to search for the process instance.
         * @return The total number of instances found for the specified
         * business process instance.
         * @throws OperationException
         * @throws fuego.papi.BatchOperationException
         */
        public int viewCountInstancesThreads(ProcessServiceSession session,
		                                      InstancesView view) throws OperationException,
                                                                      BatchOperationException;
    }
    /**
     * The default process instance query implementation.
     */
    public static class PapiImplementation implements Implementation {

        @Override
        public ProcessInstance
                processGetInstance(ProcessServiceSession session,
                                   String instanceId) throws OperationException {
            // This first lookup only supplies the process ID and instance number. The filter below
            // then collects every in-process thread of that instance, across all participants.
            InstanceInfo instance = session.processGetInstance(instanceId);
            Filter filter = ProcessService.createFilter();
            filter.setSearchScope(new SearchScope(ParticipantScope.ALL,
                                                  StatusScope.ONLY_INPROCESS));
            filter.setMatchAll(true);
            // The filter matches threads whose predefined instance-number variable equals the
            // number of the instance just read.
            filter.addAttribute(VarDefinition.getDefaultVarDefinition("PREDEFINE_INSTANCE NUMBER"),
                                Comparison.IS, Integer.valueOf(instance.getInstanceIn()));
            InstanceInfoList instances = InstanceInfoList.create();
            try {
                ProcessIdSet processes = ProcessIdSet.create();
                processes.add(instance.getProcessId());
                for (InstanceInfo _instance :
                    session.processesGetInstancesByFilter(processes, filter))
                    try {
                        // Each matching thread is read again by its own ID. Any failure, here or
                        // in the search, is reported as the requested instanceId being
                        // unavailable.
                        instances.add(session.processGetInstance(_instance.getId()));
                    } catch (Exception e) {
                        throw new InstanceNotAvailableException(instanceId, e);
                    }

            } catch (BatchOperationException ex) {
                throw new InstanceNotAvailableException(instanceId, ex);
            }catch (Exception ex) {
                throw new InstanceNotAvailableException(instanceId, ex);
            }
            // When the filter finds no in-process thread, the result is built from the single
            // instance read at the start.
            if (instances != null && !instances.isEmpty())
                return ProcessInstance.create(instances);
            else
                return ProcessInstance.create(instance);
        }

        @Override
        public Collection<ProcessInstance>
                processesGetInstancesByFilter(ProcessServiceSession session,
                                              ProcessIdSet processes,
                                              Filter filter) throws OperationException,
                                                                                                 BatchOperationException {
            Map<String, Throwable> exceptions = null;
            InstanceInfoList instances =  InstanceInfoList.create();
            try {
                instances =
                        session.processesGetInstancesByFilter(processes, filter);
            } catch (BatchOperationException e) {
                // On a partial failure the batch exception supplies both the failed entries, keyed
                // by ID, and the ones that were read. The read ones are appended to the empty list
                // created above, so they are still grouped and reported. The cast expects the
                // available objects to be InstanceInfo.
                exceptions = e.getNotAvailableObjects();
                instances.add((InstanceInfo[]) e.getAvailableObjects());
            }
            return makeProcessInstance(instances, exceptions  );
        }

        @Override
        public Collection<ProcessInstance>
                processesGetInstancesByFilter(ProcessServiceSession session,
                                              ProcessIdSet processes,
                                              Filter filter, int startRow,
                                              int endRow) throws OperationException,
                                                                                                 BatchOperationException {
            Map<String, Throwable> exceptions = null;
            InstanceInfoList instances =  InstanceInfoList.create();
            try {
                instances =
                        session.processesGetInstancesByFilter(processes, filter);
            } catch (BatchOperationException e) {
                exceptions = e.getNotAvailableObjects();
                instances.add((InstanceInfo[]) e.getAvailableObjects());
            }
            // Paging happens in memory, after every matching thread has been fetched and grouped.
            // If any thread was not available, makeProcessInstance throws before paging, and the
            // exception holds the whole unpaged partial result.
            List<ProcessInstance> processInstances =
                makeProcessInstance(instances, exceptions  );

            // Reversed bounds are swapped and negative bounds are raised to zero. endRow then acts
            // as an exclusive end, as in List.subList. For example, startRow 5 and endRow 2 select
            // rows 2 to 4. startRow -3 and endRow 4 select rows 0 to 3, which on a list of 3 items
            // is cut to rows 0 to 2.
            int start = startRow > endRow ? endRow : startRow;
            int end = endRow < startRow ? startRow : endRow;
            start = start < 0 ? 0 : start;
            end = end < 0 ? 0 : end;

            // The result is empty when the start lies past the list, the list is empty, or the end
            // bound is zero. startRow equal to endRow also gives an empty slice.
            if (processInstances.size() < start ||
                processInstances.size() == 0 || end == 0) {
                return new ArrayList<ProcessInstance>();
            } else if (processInstances.size() < end) {
                // When the end bound runs past the list, the slice stops at the last element
                // instead of failing.
                return processInstances.subList(start, processInstances.size());
            } else {
                // What is returned is a subList view over the full grouped list built above.
                return processInstances.subList(start, end);
            }
        }

        @Override
        public int
                processesCountInstancesByFilter(ProcessServiceSession session,
                                                ProcessIdSet processes,
                                                Filter filter) throws OperationException,
                                                                                                   BatchOperationException {
            Map<String, Throwable> exceptions = null;
            InstanceInfoList instances =  InstanceInfoList.create();
            try {
                instances =
                        session.processesGetInstancesByFilter(processes, filter);
            } catch (BatchOperationException e) {
                exceptions = e.getNotAvailableObjects();
                instances.add((InstanceInfo[]) e.getAvailableObjects());            }
            List<ProcessInstance> processInstances =
                makeProcessInstance(instances, exceptions  );
            // This counts grouped process instances, not threads. For example, three threads of
            // instance 7 and one thread of instance 8 count as 2. Any unavailable thread makes
            // this method throw instead of returning a count.
            return processInstances.size() ;
        }

        @Override
        public InstanceInfoList
                processesGetInstancesThreadsByFilter(ProcessServiceSession session,
                                              ProcessIdSet processes,
                                              Filter filter, int startRow,
                                              int endRow) throws OperationException,
                                                                 BatchOperationException {
            // Unlike the ProcessInstance variants, this method does not catch
            // BatchOperationException. A partial failure reaches the caller unchanged and gives no
            // partial list.
            InstanceInfoList instanceInfoList =
                session.processesGetInstancesByFilter(processes, filter);
            int start = startRow > endRow ? endRow : startRow;
            int end = endRow < startRow ? startRow : endRow;
            start = start < 0 ? 0 : start;
            end = end < 0 ? 0 : end;

            if (instanceInfoList.size() < start ||
                instanceInfoList.size() == 0 || end == 0) {
                return InstanceInfoList.create();
            } else if (instanceInfoList.size() < end) {
                return InstanceInfoList.create(instanceInfoList.subList(start, instanceInfoList.size()));
            } else {
                return InstanceInfoList.create(instanceInfoList.subList(start, end));
            }
        }

        @Override
          public int processesCountInstancesThreadsByFilter(ProcessServiceSession session,
                                                ProcessIdSet processes,
                                                Filter filter) throws OperationException,
                                                                                                   BatchOperationException {
            InstanceInfoList instanceInfoList =
                session.processesGetInstancesByFilter(processes, filter);
            // This counts raw threads, so the data in the example above counts as 4.
            return instanceInfoList.size();
         }



        @Override
        public Collection<ProcessInstance>
                viewGetInstances(ProcessServiceSession session,
                                 String viewId) throws OperationException,
                                                                   BatchOperationException {
            Map<String, Throwable> exceptions = null;
            InstanceInfoList instances =  InstanceInfoList.create();
            try {
                instances = session.viewGetInstances(viewId);
            } catch (BatchOperationException e) {
                exceptions = e.getNotAvailableObjects();
                instances.add((InstanceInfo[]) e.getAvailableObjects());
            }
            return makeProcessInstance(instances, exceptions  );
        }

        
        public Collection<ProcessInstance>
                viewGetInstances(ProcessServiceSession session,
                                 String viewId,
                                 int startRow,
                                 int endRow) throws OperationException,
                                                                   BatchOperationException {
            Map<String, Throwable> exceptions = null;
            InstanceInfoList instances =  InstanceInfoList.create();
            try {
                instances = session.viewGetInstances(viewId);
            } catch (BatchOperationException e) {
                exceptions = e.getNotAvailableObjects();
                instances.add((InstanceInfo[]) e.getAvailableObjects());
            }
            List<ProcessInstance> processInstances =
                makeProcessInstance(instances, exceptions  );

            int start = startRow > endRow ? endRow : startRow;
            int end = endRow < startRow ? startRow : endRow;
            start = start < 0 ? 0 : start;
            end = end < 0 ? 0 : end;

            if (processInstances.size() < start ||
                processInstances.size() == 0 || end == 0) {
                return new ArrayList<ProcessInstance>();
            } else if (processInstances.size() < end) {
                // When the end bound runs past the list, the slice is cut at the last grouped
                // instance.
                return processInstances.subList(start, processInstances.size());
            } else {
                return processInstances.subList(start, end);
            }
        }

               public Collection<ProcessInstance>
                viewGetInstances(ProcessServiceSession session,
                                 String viewId, String sortVariable, boolean ascending)
                throws OperationException, BatchOperationException {

                // A null or empty view ID gives an empty result instead of an error.
                if(viewId == null || viewId.isEmpty())
                    return new ArrayList<ProcessInstance>();

                View view = session.viewGet(viewId);
                // A view that is not an instances view also gives an empty result. This check is
                // what allows the cast to InstancesView below.
                if(! view.getType().isType(ViewType.INSTANCES))
                     return new ArrayList<ProcessInstance>();
                EditableInstancesView editView = (EditableInstancesView)session.viewEdit((InstancesView)view);
                Ordering ordering = new Ordering();
                // The ordering holds only this one sort variable, and it is set on the filter of
                // the edited view. The query then runs on that edited view through the
                // InstancesView overload.
                ordering.add(sortVariable, ascending);
                Filter filter = editView.getFilter();
                filter.setOrdering(ordering);
                editView.setFilter(filter);
                return viewGetInstances(session, editView);
                }

             public Collection<ProcessInstance> viewGetInstances(ProcessServiceSession session,
                                        String viewId, String sortVariable, boolean ascending, int startRow, int endRow)
                        throws OperationException, BatchOperationException {

                        // A null or empty view ID, or a view that is not an instances view, gives
                        // an empty result instead of an error.
                        if(viewId == null || viewId.isEmpty())
                            return new ArrayList<ProcessInstance>();

                        View view = session.viewGet(viewId);
                        if(! view.getType().isType(ViewType.INSTANCES))
                            return new ArrayList<ProcessInstance>();
                        EditableInstancesView editView = (EditableInstancesView)session.viewEdit((InstancesView)view);
                        Ordering ordering = new Ordering();
                        ordering.add(sortVariable, ascending);
                        Filter filter = editView.getFilter();
                        filter.setOrdering(ordering);
                        editView.setFilter(filter);
                        // Paging is left to the InstancesView overload, which applies it after
                        // grouping threads into process instances.
                        return viewGetInstances(session, editView, startRow, endRow);
                    }



        @Override
        public int
            viewCountInstances(ProcessServiceSession session,
                                 String viewId) throws OperationException,
                                                                   BatchOperationException {
            Map<String, Throwable> exceptions = null;
            InstanceInfoList instances =  InstanceInfoList.create();
            try {
                instances = session.viewGetInstances(viewId);
            } catch (BatchOperationException e) {
                exceptions = e.getNotAvailableObjects();
                instances.add((InstanceInfo[]) e.getAvailableObjects());
            }
            List<ProcessInstance> processInstances =
                makeProcessInstance(instances, exceptions  );
            // This counts grouped process instances and throws if any thread was unavailable.
            // viewCountInstancesThreads instead counts raw threads.
            return processInstances.size();
        }



        @Override
        public InstanceInfoList
               viewGetInstancesThreads(ProcessServiceSession session,
                                 String viewId, int startRow, int endRow) throws OperationException,
                                                                   BatchOperationException {
            // The raw thread list is sliced directly, using the same bound rules as the grouped
            // variants. A BatchOperationException is not caught here.
            InstanceInfoList instanceInfoList = session.viewGetInstances(viewId);
            int start = startRow > endRow ? endRow : startRow;
            int end = endRow < startRow ? startRow : endRow;
            start = start < 0 ? 0 : start;
            end = end < 0 ? 0 : end;

            if (instanceInfoList.size() < start ||
                instanceInfoList.size() == 0 || end == 0) {
                return InstanceInfoList.create();
            } else if (instanceInfoList.size() < end) {
                return InstanceInfoList.create(instanceInfoList.subList(start, instanceInfoList.size()));
            } else {
                return InstanceInfoList.create(instanceInfoList.subList(start, end));
            }
        }

        @Override
        public InstanceInfoList
               viewGetInstancesThreads(ProcessServiceSession session,
                                 String viewId,String sortVariable, boolean ascending,  int startRow, int endRow) throws OperationException,
                                                                   BatchOperationException {

                // A null or empty view ID, or a view that is not an instances view, gives an empty
                // thread list.
                if(viewId == null || viewId.isEmpty())
                    return InstanceInfoList.create();

                View view = session.viewGet(viewId);
                if(! view.getType().isType(ViewType.INSTANCES))
                    return InstanceInfoList.create();
                EditableInstancesView editView = (EditableInstancesView)session.viewEdit((InstancesView)view);
                Ordering ordering = new Ordering();
                ordering.add(sortVariable, ascending);
                Filter filter = editView.getFilter();
                filter.setOrdering(ordering);
                editView.setFilter(filter);
                // The sorted, edited view is handed to the InstancesView overload, which slices
                // the raw thread list without grouping.
                return viewGetInstancesThreads(session, editView, startRow, endRow);
            }




        @Override
        public int viewCountInstancesThreads(ProcessServiceSession session,
                                      String viewId) throws OperationException,
                                                                                BatchOperationException {
            // This counts raw threads without grouping. A BatchOperationException from the session
            // is not caught and reaches the caller.
            InstanceInfoList instances =  session.viewGetInstances(viewId);
            return instances.size();
        }







        @Override
        public Collection<ProcessInstance>
                viewGetInstances(ProcessServiceSession session,
                                 InstancesView view) throws OperationException,
                                                                   BatchOperationException {
            Map<String, Throwable> exceptions = null;
            InstanceInfoList instances =  InstanceInfoList.create();
            try {
                instances = session.viewGetInstances(view);
            } catch (BatchOperationException e) {
                exceptions = e.getNotAvailableObjects();
                instances.add((InstanceInfo[]) e.getAvailableObjects());
            }
            return makeProcessInstance(instances, exceptions  );
        }

        @Override
        public Collection<ProcessInstance>
                viewGetInstances(ProcessServiceSession session,
                                 InstancesView view,
                                 int startRow,
                                 int endRow) throws OperationException,
                                                                   BatchOperationException {
            Map<String, Throwable> exceptions = null;
            InstanceInfoList instances =  InstanceInfoList.create();
            try {
                instances = session.viewGetInstances(view);
            } catch (BatchOperationException e) {
                exceptions = e.getNotAvailableObjects();
                instances.add((InstanceInfo[]) e.getAvailableObjects());
            }
            List<ProcessInstance> processInstances =
                makeProcessInstance(instances, exceptions  );

            int start = startRow > endRow ? endRow : startRow;
            int end = endRow < startRow ? startRow : endRow;
            start = start < 0 ? 0 : start;
            end = end < 0 ? 0 : end;

            if (processInstances.size() < start ||
                processInstances.size() == 0 || end == 0) {
                return new ArrayList<ProcessInstance>();
            } else if (processInstances.size() < end) {
                // When the end bound runs past the list, the slice is cut at the last grouped
                // instance.
                return processInstances.subList(start, processInstances.size());
            } else {
                return processInstances.subList(start, end);
            }
        }

        public int
            viewCountInstances(ProcessServiceSession session,
                                 InstancesView view) throws OperationException,
                                                                   BatchOperationException {
            Map<String, Throwable> exceptions = null;
            InstanceInfoList instances =  InstanceInfoList.create();
            try {
                instances = session.viewGetInstances(view);
            } catch (BatchOperationException e) {
                exceptions = e.getNotAvailableObjects();
                instances.add((InstanceInfo[]) e.getAvailableObjects());
            }
            List<ProcessInstance> processInstances =
                makeProcessInstance(instances, exceptions  );
            // This counts grouped process instances, not threads, and throws instead of counting
            // when any thread was unavailable.
            return processInstances.size();
        }



        @Override
        public InstanceInfoList
               viewGetInstancesThreads(ProcessServiceSession session,
                                 InstancesView view, int startRow, int endRow) throws OperationException,
                                                                   BatchOperationException {
            // Here the raw thread list is sliced directly, with the same bound rules as the
            // grouped variants, and a BatchOperationException is not caught.
            InstanceInfoList instanceInfoList = session.viewGetInstances(view);
            int start = startRow > endRow ? endRow : startRow;
            int end = endRow < startRow ? startRow : endRow;
            start = start < 0 ? 0 : start;
            end = end < 0 ? 0 : end;

            if (instanceInfoList.size() < start ||
                instanceInfoList.size() == 0 || end == 0) {
                return InstanceInfoList.create();
            } else if (instanceInfoList.size() < end) {
                return InstanceInfoList.create(instanceInfoList.subList(start, instanceInfoList.size()));
            } else {
                return InstanceInfoList.create(instanceInfoList.subList(start, end));
            }

        }

        @Override
        public int viewCountInstancesThreads(ProcessServiceSession session,
                                      InstancesView view) throws OperationException,
                                                                                BatchOperationException {
            InstanceInfoList instanceInfoList = session.viewGetInstances(view) ;
            // This counts raw threads. A BatchOperationException from the session propagates
            // unchanged.
            return instanceInfoList.size();
        }

        /**
         * Groups instance threads into process instances keyed by process ID and instance number.
         */
        protected List<ProcessInstance>
                makeProcessInstance(InstanceInfoList instances) throws OperationException {
            List<ProcessInstance> result = new ArrayList<ProcessInstance>();
            // Keys are compared case-insensitively, so threads whose process IDs differ only in
            // letter case and share an instance number end up in the same ProcessInstance. The map
            // is used only for lookup. The result list keeps the order in which each instance was
            // first seen.
            Map<String, ProcessInstance> processInstanceById =
                new TreeMap<String, ProcessInstance>(String.CASE_INSENSITIVE_ORDER);
            for (InstanceInfo instance : instances) {
                String processId = instance.getProcessId();
                int instanceIn = instance.getInstanceIn();
                // The key joins process ID and instance number. For example, process "Orders" with
                // instance number 7 gives "Orders$7", and every later thread with that key is
                // added to the existing ProcessInstance as another thread.
                String id = processId + '$' + instanceIn;
                ProcessInstance processInstance =
                    processInstanceById.get(id);
                if (processInstance == null) {
                    processInstance = ProcessInstance.create(instance);
                    processInstanceById.put(id, processInstance);
                    result.add(processInstance);
                } else {
                    processInstance.addThread(instance);
                }
            }
            return result;
        }

        protected List<ProcessInstance>
                makeProcessInstance(InstanceInfoList instances,
                                    Map<String, Throwable> exceptions)     throws OperationException,
                                                      InstancesException {
            // Threads are grouped first, so a partial result in the exception is still made of
            // whole process instances.
            List<ProcessInstance> processInstances = makeProcessInstance(instances);
            // Any entry in exceptions turns the whole call into an InstancesException that carries
            // every instance that could be built. The list is returned only when nothing failed.
            if (exceptions != null && !exceptions.isEmpty()) {
                ProcessInstance[] processInstanceArray =
                     processInstances.toArray(new ProcessInstance[processInstances.size()]);
                // The last argument is true only when no instance at all could be built. This lets
                // callers tell a total failure from a partial one.
                throw new InstancesException(processInstanceArray,
                                             exceptions, processInstanceArray.length ==
                                             0);
            }
            return processInstances;
        }
    }
}
